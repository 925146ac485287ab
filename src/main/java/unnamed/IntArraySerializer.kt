/*
 * Serializes IntArray through the kotlinx.serialization primitive-array base class, with
 * visibility checks suppressed so its internal types can be used. Encoding writes each of the
 * first size ints as an indexed element. Decoding appends each int it reads to an IntArrayBuilder,
 * which the base class turns back into an array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.IntArrayBuilder
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PrimitiveArraySerializer

/**
 * Serializer for [IntArray].
 */
internal object IntArraySerializer : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(IntSerializer) {

  override fun IntArray.collectionSize(): Int = size

  override fun empty(): IntArray = IntArray(0)

  override fun readElement(decoder: CompositeDecoder, index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
    builder.append(decoder.decodeIntElement(descriptor, index))
  }

  /**
   * Wraps the array in a builder and reserves the initial capacity.
   */
  override fun IntArray.toBuilder(): IntArrayBuilder = IntArrayBuilder(this)

  override fun writeContent(encoder: CompositeEncoder, element: IntArray, size: Int) {
    // Only indices below size are written, so size must not exceed the array's length.
    for (i in 0 until size) encoder.encodeIntElement(descriptor, i, element[i])
  }
}
