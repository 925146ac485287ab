/*
 * Serializes FloatArray as a kotlinx.serialization collection of floats, using the primitive-array
 * serializer base with the float element serializer. Decoding appends each decoded float to a
 * FloatArrayBuilder. Encoding writes elements 0 until size, each at its own index under the shared
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.FloatArrayBuilder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.PrimitiveArraySerializer

internal object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {
    override fun empty(): FloatArray {
        return FloatArray(0)
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        // Appends floats in the order they arrive; the index only selects which element to decode.
        builder.append(decoder.decodeFloatElement(this.descriptor, index))
    }

    override fun FloatArray.toBuilder(): FloatArrayBuilder {
        return FloatArrayBuilder(this)
    }

    override fun writeContent(encoder: CompositeEncoder, value: FloatArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeFloatElement(this.descriptor, i, value[i])
        }
    }

    override fun FloatArray.collectionSize(): Int {
        return size
    }

}
