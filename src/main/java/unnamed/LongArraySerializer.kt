/*
 * Serializes LongArray values through kotlinx.serialization's internal PrimitiveArraySerializer,
 * which the suppression above makes reachable. The base class drives both directions. Decoding
 * starts a LongArrayBuilder from empty() or toBuilder() and calls readElement once per index.
 * Encoding calls writeContent with the array and its collectionSize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.LongArrayBuilder
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PrimitiveArraySerializer

internal class LongArraySerializer(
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
        builder: LongArrayBuilder,
        checkIndex: Boolean
    ) {
        // The descriptor and index come from the base class, and checkIndex is not used here.
        val element = decoder.decodeLongElement(descriptor, index)
        builder.append(element)
    }

    override fun LongArray.toBuilder(): LongArrayBuilder {
        val builder = LongArrayBuilder(this)
        return builder
    }

    override fun empty(): LongArray {
        return LongArray(0)
    }

    override fun writeContent(encoder: CompositeEncoder, content: LongArray, size: Int) {
        // Elements are written in order with their own index, so position i in the array is
        // element i of the descriptor.
        for (index in 0 until size) {
            encoder.encodeLongElement(descriptor, index, content[index])
        }
    }
}
