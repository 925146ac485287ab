package unnamed

/**
 * Array serializer for LongArray; a shared instance built on LongSerializer is kept in the
 * companion.
 */
public class LongArraySerializer(
    elementSerializer: KSerializer<Long>
) : PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(elementSerializer) {

    companion object {
        @JvmField
        val instance = LongArraySerializer(LongSerializer)
    }

    override fun LongArray.collectionSize(): Int {
        return size
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: LongArrayBuilder
    ) {
        val element = decoder.decodeLongElement(descriptor, index)
        builder.ensureCapacity()
        // position is advanced only after the write, so it always equals the number of elements
        // held.
        builder.buffer[builder.position++] = element
    }

    override fun LongArray.toBuilder(): LongArrayBuilder {
        val builder = LongArrayBuilder()
        builder.buffer = this
        // position starts at size, so newly decoded elements are appended after the existing ones.
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): LongArray {
        return LongArray(0)
    }

    override fun writeContent(encoder: CompositeEncoder, content: LongArray, size: Int) {
        // Only the first size elements are written, which may be fewer than content.size.
        for (index in 0 until size) {
            encoder.encodeLongElement(descriptor, index, content[index])
        }
    }
}
