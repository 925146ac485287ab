/*
 * Serializes ByteArray through kotlinx.serialization's primitive-array machinery: writeContent
 * emits each byte as an indexed element, and readElement appends decoded bytes to a
 * ByteArrayBuilder that the base class turns into the array. The suppressions give access to the
 * library's internal builder and base classes.
 */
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

    override fun ByteArray.toBuilder(): ByteArrayBuilder =
        ByteArrayBuilder(this)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ByteArrayBuilder,
        checkIndex: Boolean,
    ) {
        // Reads the byte at the given index; checkIndex is not consulted here.
        val value = decoder.decodeByteElement(descriptor, index)
        // make room for one more element before appending
        builder.append(value)
    }

    override fun writeContent(
        encoder: CompositeEncoder,
        content: ByteArray,
        size: Int,
    ) {
        // Writes only the first size bytes, so size must not exceed content.size.
        for (index: Int in 0 until size) {
            encoder.encodeByteElement(descriptor, index, content[index])
        }
    }

    companion object {
        /**
         * Shared instance that encodes and decodes each element with ByteSerializer.
         */
        val instance = ByteArraySerializer(ByteSerializer)
    }
}
