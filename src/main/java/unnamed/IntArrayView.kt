package unnamed

/** A read-only list over array[start until end], as CommonUtils2.ints returns it and toIntArray copies it. */
class IntArrayView(@JvmField val array: IntArray, @JvmField val start: Int, @JvmField val end: Int) : AbstractList<Int>() {
    override val size: Int get() = end - start

    override fun get(index: Int): Int = array[start + index]
}
