package unnamed

/**
 * Reuses the given array as the buffer with position at its end, so decoded elements are appended
 * after the existing ones.
 */
object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {
    override fun empty(): FloatArray {
        return FloatArray(0)
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder) {
        builder.append(decoder.decodeFloatElement(this.descriptor, index))
    }

    override fun toBuilder(collection: FloatArray): FloatArrayBuilder {
        return FloatArrayBuilder().apply {
            this.buffer = collection
            this.position = collection.size
            ensureCapacity(10)
        }
    }

    override fun writeContent(encoder: CompositeEncoder, value: FloatArray, size: Int) {
        // Only the first size elements are written, not the whole array.
        for (i in 0 until size) {
            encoder.encodeFloatElement(this.descriptor, i, value[i])
        }
    }

    override fun collectionSize(collection: FloatArray): Int {
        return collection.size
    }

}
