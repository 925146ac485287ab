package unnamed

/**
 * Serializer for [IntArray].
 */
public object IntArraySerializer : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(IntSerializers.instance) {

  override fun IntArray.size(): Int = size

  override fun empty(): IntArray = IntArray(0)

  override fun CompositeDecoder.decodeAppendElement(index: Int, builder: IntArrayBuilder) {
    builder.append(decodeIntElement(descriptor, index))
  }

  /**
   * Wraps the array in a builder and reserves the initial capacity.
   */
  override fun IntArray.toBuilder(): IntArrayBuilder = IntArrayBuilder().apply {
    buffer = this@toBuilder
    // Appends go after the existing elements because position starts at the array length.
    position = this@toBuilder.size
    ensureCapacity(10)
  }

  override fun CompositeEncoder.decodeElement(element: IntArray, size: Int) {
    // Only the first size elements are written, even if the array is longer.
    for (i in 0 until size) encodeIntElement(descriptor, i, element[i])
  }
}
