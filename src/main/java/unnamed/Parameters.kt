/*
 * Wraps a string-keyed map with value equality and iteration as key-value pairs, and offers a
 * shared empty instance.
 */
package unnamed

class Parameters(val entries: Map<String, Any?>) : Iterable<Pair<String, Any?>> {
    fun assertKeyAbsent(key: String) {
        // Passes when the key is missing or maps to null. Any non-null value throws
        // IllegalStateException.
        check(entries[key] == null)
    }

    override fun iterator(): Iterator<Pair<String, Any?>> {
        // Only entries with a null value are accepted; any other value fails the check.
        return entries.map { (key, value) ->
            check(value == null)
            key to value
        }.iterator()
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is Parameters && entries == other.entries

    override fun hashCode(): Int = entries.hashCode()

    override fun toString(): String = "Parameters(entries=$entries)"

    companion object {
        val EMPTY: Parameters = Parameters(mapOf())
    }
}
