/*
 * Keys on type, name and mode. The mode must be the same instance, while type and name compare
 * with equals, null names included.
 */
package unnamed

class TypedSerializerKey(val type: ImageDataSource, val name: String?, val mode: DataOrigin) : SerializerKeyBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedSerializerKey || type != other.type || name != other.name || mode !== other.mode) return false
        return true
    }

    override fun hashCode(): Int = 31 * (31 * type.hashCode() + (name?.hashCode() ?: 0)) + mode.hashCode()
}
