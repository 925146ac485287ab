package unnamed

/**
 * Target that a ValueSerializer writes to; it encodes a value into the field of the context.
 */
interface ValueEncoder {
    fun encode(value: Any?, context: ProtobufValueContext)
}
