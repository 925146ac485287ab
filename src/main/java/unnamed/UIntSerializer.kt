package unnamed

object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor("kotlin.UInt", IntSerializer)

    override fun deserialize(decoder: Decoder): UInt {
        // Bits are kept as Int, so 4294967295u is written as -1.
        return decoder.decodeInline(descriptor).decodeInt().toUInt()
    }

    override fun serialize(encoder: Encoder, value: UInt) {
        encoder.encodeInline(descriptor).encodeInt(value.toInt())
    }
}
