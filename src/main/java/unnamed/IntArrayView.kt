package unnamed

/** A fixed-size list view of array[start until end] (Guava's Ints.asList list). */
class IntArrayView(@JvmField val array: IntArray, @JvmField val start: Int, @JvmField val end: Int) :
    AbstractList<Int>(), RandomAccess {
    override val size: Int get() = end - start

    override fun get(index: Int): Int = array[start + index]
}
