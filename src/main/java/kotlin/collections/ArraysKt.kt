package kotlin.collections

import com.appsflyer.internal.`AFc1tSDK$1`
import java.io.IOException
import kotlinx.coroutines.internal.Symbol

/**
 * Static forwarders into the array helpers. Where a `defaultMask` is taken, it selects
 * which arguments of the forwarded call fall back to their defaults.
 */
class ArraysKt private constructor() : ArraysKt___ArraysKt() {
    companion object {
        /**
         * limit is passed as 0 and truncated as null. Elements are listed only when defaultMask
         * sets bits 3 and 4 (separator is bit 0). With limit 0, a non-empty array yields only the
         * truncated marker.
         */
        @JvmStatic
        fun A(separator: String?, defaultMask: Int, array: Array<Any?>): String =
            ArraysKt___ArraysKt.`joinToString$default`(array, separator, null, null, 0, null, null, defaultMask, null)

        /**
         * truncated is passed as null and takes "..." only when bit 4 of defaultMask is set.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun B(
            array: ByteArray,
            separator: String?,
            prefix: String?,
            postfix: String?,
            limit: Int,
            transform: Function1<Byte, CharSequence>?,
            defaultMask: Int
        ): String =
            ArraysKt___ArraysKt.`joinToString$default`(array, separator, prefix, postfix, limit, null, transform, defaultMask, null)

        /**
         * Sorts only indices 0 until toIndex, ascending, and the rest keeps its order. A toIndex
         * above the size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun C(array: DoubleArray, toIndex: Int) {
            ArraysKt___ArraysJvmKt.sort(array, 0, toIndex)
        }

        @JvmStatic
        fun D(array: FloatArray, toIndex: Int) {
            ArraysKt___ArraysJvmKt.sort(array, 0, toIndex)
        }

        @JvmStatic
        fun E(array: IntArray, toIndex: Int) {
            ArraysKt___ArraysJvmKt.sort(array, 0, toIndex)
        }

        @JvmStatic
        fun F(array: LongArray, toIndex: Int) {
            ArraysKt___ArraysJvmKt.sort(array, 0, toIndex)
        }

        /**
         * Uses the same range as C to F, but sorts descending.
         */
        @JvmStatic
        fun G(array: DoubleArray, toIndex: Int) {
            ArraysKt___ArraysKt.sortDescending(array, 0, toIndex)
        }

        @JvmStatic
        fun H(array: FloatArray, toIndex: Int) {
            ArraysKt___ArraysKt.sortDescending(array, 0, toIndex)
        }

        @JvmStatic
        fun I(array: IntArray, toIndex: Int) {
            ArraysKt___ArraysKt.sortDescending(array, 0, toIndex)
        }

        @JvmStatic
        fun J(array: LongArray, toIndex: Int) {
            ArraysKt___ArraysKt.sortDescending(array, 0, toIndex)
        }

        /**
         * Returns a new sorted list and leaves the array unchanged.
         */
        @JvmStatic
        fun K(array: Array<Any?>, comparator: `AFc1tSDK$1`): List<Any?> =
            ArraysKt___ArraysKt.sortedWith(array, comparator)

        /**
         * Copies source[startIndex until endIndex] into destination from destinationOffset.
         * Out-of-range indices throw IndexOutOfBoundsException.
         */
        @JvmStatic
        fun j(source: DoubleArray, destination: DoubleArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun k(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun l(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun m(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun n(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        /**
         * startIndex and endIndex are passed as 0. Only a defaultMask with bits 2 and 3 set (12)
         * copies the whole source; otherwise nothing is copied.
         */
        @JvmStatic
        fun o(destinationOffset: Int, source: FloatArray, destination: FloatArray, defaultMask: Int) {
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, 0, defaultMask, null)
        }

        @JvmStatic
        fun p(source: ByteArray, startIndex: Int, endIndex: Int, destination: ByteArray) {
            // Mask 2 defaults only destinationOffset, which is 0 either way, so the copy lands at
            // the start of destination.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, startIndex, endIndex, 2, null)
        }

        @JvmStatic
        fun q(source: DoubleArray, destination: DoubleArray, destinationOffset: Int) {
            // Mask 12 defaults startIndex and endIndex, so the whole source goes to
            // destinationOffset.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, 0, 12, null)
        }

        @JvmStatic
        fun r(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, defaultMask: Int) {
            // startIndex is always 0. endIndex is used unless bit 3 of defaultMask replaces it
            // with source.size.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, endIndex, defaultMask, null)
        }

        @JvmStatic
        fun s(source: LongArray, destination: LongArray, destinationOffset: Int) {
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, 0, 12, null)
        }

        @JvmStatic
        fun t(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, endIndex: Int, defaultMask: Int) {
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, endIndex, defaultMask, null)
        }

        /**
         * Drops the first two elements. Arrays with fewer than two give an empty list.
         */
        @JvmStatic
        fun u(array: Array<Any?>): List<Any?> = ArraysKt___ArraysKt.drop(array, 2)

        @JvmStatic
        fun v(array: IntArray, value: Int) {
            // Mask 6 defaults fromIndex and toIndex, so the whole array is filled.
            ArraysKt___ArraysJvmKt.`fill$default`(array, value, 0, 0, 6, null)
        }

        @JvmStatic
        fun w(array: LongArray, value: Long) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, value, 0, 0, 6, null)
        }

        @JvmStatic
        fun x(array: Array<Any?>, value: Symbol) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, value, 0, 0, 6, null)
        }

        @JvmStatic
        fun y(array: BooleanArray) {
            // Resets every element to false.
            ArraysKt___ArraysJvmKt.`fill$default`(array, false, 0, 0, 6, null)
        }

        @JvmStatic
        fun z(array: Array<Any?>, builder: StringBuilder, transform: Function1<Any?, CharSequence>?) {
            // Mask 50 defaults separator, limit and truncated. For example, [1, 2] appends "<1,
            // 2>".
            ArraysKt___ArraysKt.`joinTo$default`(array, builder, null, "<", ">", 0, null, transform, 50, null)
        }
    }
}
