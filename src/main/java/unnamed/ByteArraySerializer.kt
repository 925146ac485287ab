@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.ByteArrayBuilder
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.PrimitiveArraySerializer

internal class ByteArraySerializer(
    primitiveSerializer: KSerializer<Byte>
) : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(primitiveSerializer) {

    override fun ByteArray.collectionSize() = size
    override fun empty() = ByteArray(0)

    /**
     * The builder takes the given array as its buffer rather than a copy, and appending resumes
     * after its last element.
     */
    override fun ByteArray.toBuilder(): ByteArrayBuilder =
        ByteArrayBuilder(this)

    override fun readElement(
        decoder: CompositeDecoder,
        i: Int,
        o: ByteArrayBuilder,
        checkIndex: Boolean,
    ) {
        val value = decoder.decodeByteElement(descriptor, i)
        // make room for one more element before appending
        o.append(value)
    }

    override fun writeContent(
        encoder: CompositeEncoder,
        o: ByteArray,
        i: Int,
    ) {
        // Writes only the first i bytes, so i must not exceed o.size.
        for (index: Int in 0 until i) {
            encoder.encodeByteElement(descriptor, index, o[index])
        }
    }

    companion object {
        val instance = ByteArraySerializer(ByteSerializer)
    }
}
