package unnamed

/**
 * A serializer for values of type T, described by its descriptor.
 */
interface Serializer<T> {
    fun getDescriptor(): TypeDescriptor
}
