/*
 * Yields a descriptor's element names from first to last while counting the remaining elements
 * down.
 */
package unnamed

class ReadOnlyArrayIterator(private val descriptor: GeneratedSerialDescriptor) : Iterator<String> {
    private var index = descriptor.elementsCount

    override fun hasNext(): Boolean = index > 0

    override fun next(): String {
        // With 3 elements, index goes 3, 2, 1 and reads names 0, 1, 2.
        return descriptor.elementNames[descriptor.elementsCount - index--]
    }
}
