package kotlin.collections

import okio.ByteString

/**
 * Static forwarders into the collection helpers. Where a `defaultMask` is taken, it selects
 * which arguments of the forwarded call fall back to their defaults.
 */
class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {
    companion object {
        @JvmStatic
        fun A(list: List<Double>): DoubleArray = CollectionsKt___CollectionsKt.toDoubleArray(list)

        @JvmStatic
        fun B(list: List<Float>): FloatArray = CollectionsKt___CollectionsKt.toFloatArray(list)

        @JvmStatic
        fun <T> C(list: ArrayList<T>): HashSet<T> = CollectionsKt___CollectionsKt.toHashSet(list)

        @JvmStatic
        fun D(list: List<Int>): IntArray = CollectionsKt___CollectionsKt.toIntArray(list)

        @JvmStatic
        fun E(list: List<Long>): LongArray = CollectionsKt___CollectionsKt.toLongArray(list)

        /**
         * The result is as long as the shorter input, and extra elements are dropped.
         */
        @JvmStatic
        fun <T, R> F(list: List<T>, other: ArrayList<R>): List<Pair<T, R>> = CollectionsKt___CollectionsKt.zip(list, other)

        @JvmStatic
        fun <T> c(collection: MutableCollection<in T>, elements: Iterable<T>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun <T> d(collection: MutableCollection<in T>, elements: Sequence<T>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun <T> e(collection: MutableCollection<in T>, elements: Array<out T>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        /**
         * Mask 6 searches the whole list, which must be sorted ascending with nulls first. A
         * missing element returns -(insertion point) - 1, e.g. -1 when it is smaller than all.
         */
        @JvmStatic
        fun f(list: List<ByteString?>, element: ByteString?): Int =
            CollectionsKt__CollectionsKt.`binarySearch$default`(list, element, 0, 0, 6, null)

        /**
         * Keeps the first occurrence of each element, in original order.
         */
        @JvmStatic
        fun <T> g(list: ArrayList<T>): List<T> = CollectionsKt___CollectionsKt.distinct(list)

        /**
         * A negative count throws IllegalArgumentException. A count beyond the size gives an empty
         * list.
         */
        @JvmStatic
        fun <T> h(count: Int, list: List<T>): List<T> = CollectionsKt___CollectionsKt.drop(list, count)

        /**
         * An empty list yields an empty list.
         */
        @JvmStatic
        fun <T> i(list: List<T>): List<T> = CollectionsKt___CollectionsKt.dropLast(list, 1)

        /**
         * Throws IndexOutOfBoundsException outside 0 until size.
         */
        @JvmStatic
        fun <T> j(collection: Collection<T>, index: Int): T = CollectionsKt___CollectionsKt.elementAt(collection, index)

        @JvmStatic
        fun <T : Any> k(list: List<T?>): List<T> = CollectionsKt___CollectionsKt.filterNotNull(list)

        @JvmStatic
        fun <T> l(set: Set<T>): T? = CollectionsKt___CollectionsKt.firstOrNull(set)

        @JvmStatic
        fun <T> m(list: ArrayList<out Iterable<T>>): List<T> = CollectionsKt__IterablesKt.flatten(list)

        /**
         * Keeps the iteration order of collection.
         */
        @JvmStatic
        fun <T> n(collection: Collection<T>, other: Collection<T>): Set<T> =
            CollectionsKt___CollectionsKt.intersect(collection, other)

        @JvmStatic
        fun o(separator: String?, list: List<Any?>, builder: StringBuilder): Appendable =
            CollectionsKt___CollectionsKt.`joinTo$default`(list, builder, separator, null, null, 0, null, null, 124, null)

        /**
         * limit is passed as 0 and truncated as null, so defaultMask must set bits 3 and 4 for
         * elements to be listed in full.
         */
        @JvmStatic
        fun p(
            iterable: Iterable<Any?>,
            separator: String?,
            prefix: String?,
            postfix: String?,
            transform: Function1<Any?, CharSequence>?,
            defaultMask: Int
        ): String =
            CollectionsKt___CollectionsKt.`joinToString$default`(iterable, separator, prefix, postfix, 0, null, transform, defaultMask, null)

        /**
         * Returns null on an empty list.
         */
        @JvmStatic
        fun <T : Comparable<T>> q(list: List<T>): T? = CollectionsKt___CollectionsKt.maxOrNull(list)

        @JvmStatic
        fun <T : Comparable<T>> r(list: ArrayList<T>): T? = CollectionsKt___CollectionsKt.minOrNull(list)

        @JvmStatic
        fun <T> s(collection: MutableCollection<T>, predicate: Function1<T, Boolean>) {
            CollectionsKt__MutableCollectionsKt.removeAll(collection, predicate)
        }

        @JvmStatic
        fun <T> t(list: MutableList<T>, predicate: Function1<T, Boolean>) {
            CollectionsKt__MutableCollectionsKt.removeAll(list, predicate)
        }

        /**
         * Does nothing on an empty list.
         */
        @JvmStatic
        fun <T> u(list: ArrayList<T>) {
            CollectionsKt__MutableCollectionsKt.removeLastOrNull(list)
        }

        @JvmStatic
        fun <T> v(set: MutableSet<T>, predicate: Function1<T, Boolean>) {
            CollectionsKt__MutableCollectionsKt.retainAll(set, predicate)
        }

        /**
         * Throws unless the collection holds exactly one element.
         */
        @JvmStatic
        fun <T> w(collection: Collection<T>): T = CollectionsKt___CollectionsKt.single(collection)

        /**
         * A negative count throws. A count beyond the size returns every element.
         */
        @JvmStatic
        fun <T> x(count: Int, list: List<T>): List<T> = CollectionsKt___CollectionsKt.take(list, count)

        /**
         * Keeps at most the last 499 elements. Shorter lists come back whole.
         */
        @JvmStatic
        fun <T> y(list: ArrayList<T>): List<T> = CollectionsKt___CollectionsKt.takeLast(list, 499)

        @JvmStatic
        fun z(list: List<Boolean>): BooleanArray = CollectionsKt___CollectionsKt.toBooleanArray(list)
    }
}
