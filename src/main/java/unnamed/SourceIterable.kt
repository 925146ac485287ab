/*
 * Makes a GeneratedSerialDescriptor iterable; each iterator() call returns a fresh
 * ReadOnlyArrayIterator over it.
 */
package unnamed

class SourceIterable(private val source: GeneratedSerialDescriptor) : Iterable<Any> {
    override fun iterator(): Iterator<Any> {
        return ReadOnlyArrayIterator(source)
    }
}
