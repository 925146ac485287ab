/*
 * Encodes and decodes DoubleArray through the kotlinx.serialization primitive-array base class,
 * which handles the collection framing and calls these hooks. Decoding appends each double to a
 * DoubleArrayBuilder started from an empty or existing array. Encoding writes elements paired with
 * their indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.DoubleArrayBuilder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.PrimitiveArraySerializer

/**
 * Serializer for [DoubleArray].
 */
internal object DoubleArraySerializer :
    PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(DoubleSerializer) {

    override fun empty(): DoubleArray = DoubleArray(0)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: DoubleArrayBuilder,
        checkIndex: Boolean
    ) {
        val element = decoder.decodeDoubleElement(descriptor, index)
        // Elements are appended in the order the decoder hands them over, so the builder's order
        // follows the input.
        builder.append(element)
    }

    override fun DoubleArray.toBuilder(): DoubleArrayBuilder = DoubleArrayBuilder(this)

    override fun DoubleArray.collectionSize(): Int = size

    override fun writeContent(encoder: CompositeEncoder, value: DoubleArray, size: Int) {
        for (i in 0 until size) {
            // Each element is written under its own index, so element i of value goes to slot i,
            // for i from 0 to size - 1.
            encoder.encodeDoubleElement(descriptor, i, value[i])
        }
    }
}
