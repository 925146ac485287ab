/*
 * A key-value pair usable wherever a read-only Map.Entry is expected.
 */
package unnamed

data class ImmutableMapEntry<K, V>(
    override val key: K, override val value: V
) :
    Map.Entry<K, V> {

    override fun toString(): String {
        return "MapEntry(key=$key, value=$value)"
    }
}
