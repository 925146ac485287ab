package unnamed

internal class ByteArraySerializer(
    primitiveSerializer: KSerializer<Byte>
) : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(primitiveSerializer) {

    override fun sizeOf(o: ByteArray) = o.size
    override fun emptyCollection() = ByteArray(0)

    /**
     * The builder takes the given array as its buffer rather than a copy, and appending resumes
     * after its last element.
     */
    override fun toBuilder(o: ByteArray): ByteArrayBuilder =
        ByteArrayBuilder().apply {
            buffer = o
            position = o.size
            ensureCapacity(10)
        }

    override fun decodeElement(
        decoder: CharDecoder,
        i: Int,
        o: ByteArrayBuilder,
    ) {
        val value = decoder.decodeByteElement(descriptor, i)
        // make room for one more element before appending
        BuilderUtils.ensureCapacity(o)
        o.buffer[o.position++] = value
    }

    override fun writeContent(
        encoder: CharEncoder,
        o: ByteArray,
        i: Int,
    ) {
        // Writes only the first i bytes, so i must not exceed o.size.
        for (index: Int in 0 until i) {
            encoder.encodeByteElement(descriptor, index, o[index])
        }
    }

    companion object {
        val instance = ByteArraySerializer(ByteSerializers.INSTANCE)
    }
}
