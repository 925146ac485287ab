/*
 * Serializes a CharArray as a sequence of Char elements by extending kotlinx.serialization's
 * internal primitive-array serializer, which the suppressions let this file reach. Decoding
 * appends each decoded char to a CharArrayBuilder that the base turns into the array. Encoding
 * writes the chars one by one under their indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.CharArrayBuilder
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.PrimitiveArraySerializer

internal class CharArraySerializer(
    serializer: KSerializer<Char>,
) : PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(serializer) {
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: CharArrayBuilder, checkIndex: Boolean) {
        // Elements are appended in the order they are read, so an array decodes with its positions
        // kept.
        builder.append(decoder.decodeCharElement(descriptor, index))
    }

    override fun CharArray.collectionSize(
    ) = size

    /**
     * The builder starts with the existing characters and a count equal to their length, so
     * decoding appends after them.
     */
    override fun CharArray.toBuilder() = CharArrayBuilder(this)

    override fun empty() = CharArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: CharArray, size: Int) {
        // Only indices 0 to size-1 are written, so a size of 0 encodes no elements.
        for (i in 0..<size) {
            encoder.encodeCharElement(descriptor, i, content[i])
        }
    }

    companion object {
        @JvmField
        val instance = CharArraySerializer(CharSerializer)
    }
}
