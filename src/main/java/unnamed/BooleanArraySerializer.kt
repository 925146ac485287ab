package unnamed

class BooleanArraySerializer(primitiveSerializer: KSerializer<Boolean>) :
    PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(primitiveSerializer) {

    override fun empty(): BooleanArray {
        return BooleanArray(0)
    }

    override fun size(array: BooleanArray): Int {
        return array.size
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: BooleanArrayBuilder) {
        val value = decoder.decodeBooleanElement(descriptor, index)
        // Growing the buffer before writing keeps position in bounds, and position then advances
        // by one per decoded element.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun toBuilder(array: BooleanArray): BooleanArrayBuilder {
        return BooleanArrayBuilder(array)
    }

    override fun writeContent(encoder: CompositeEncoder, content: BooleanArray, size: Int) {
        // Only the first size elements are written, which may be fewer than content.size.
        for (i in 0 until size) {
            encoder.encodeBooleanElement(descriptor, i, content[i])
        }
    }

    companion object {
        /**
         * One shared instance, built on BooleanSerializer for the element type.
         */
        @JvmField
        val INSTANCE = BooleanArraySerializer(BooleanSerializer)
    }
}
