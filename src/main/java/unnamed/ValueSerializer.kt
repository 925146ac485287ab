package unnamed

/**
 * A serializer that writes values to a ValueEncoder and reads them from a ValueDecoder.
 */
interface ValueSerializer : Serializer<Any?> {
    fun serialize(encoder: ValueEncoder, value: Any?)

    fun deserialize(decoder: ValueDecoder): Any?
}
