package unnamed

public object UShortSerializer : KSerializer<UShort> {

    override val descriptor: SerialDescriptor = CommonUtils2.newJobWrapper("kotlin.UShort", ShortSerializer.INSTANCE)

    /**
     * Carried as a signed Short: 65535 encodes as -1 and decodes back to 65535.
     */
    override fun deserialize(decoder: Decoder): UShort = decoder.decodeInline(descriptor).decodeShort().toUShort()

    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }
}
