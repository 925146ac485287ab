package unnamed

/**
 * Serializer for [DoubleArray].
 */
object DoubleArraySerializer :
    PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(DoubleSerializer) {

    override fun empty(): DoubleArray = DoubleArray(0)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: DoubleArrayBuilder
    ) {
        val element = decoder.decodeDoubleElement(descriptor, index)
        // Capacity is ensured before the write, so position never indexes past the buffer.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = element
    }

    override fun toBuilder(obj: DoubleArray): DoubleArrayBuilder = DoubleArrayBuilder().apply {
        buffer = obj
        // position starts after the existing elements, so any elements read later are appended.
        position = obj.size
        ensureCapacity(10)
    }

    override fun collectionSize(obj: DoubleArray): Int = obj.size

    override fun writeContent(encoder: CompositeEncoder, value: DoubleArray, size: Int) {
        // Only the first size elements are written, even if value is longer.
        for (i in 0 until size) {
            encoder.encodeDoubleElement(descriptor, i, value[i])
        }
    }
}
