package unnamed

import android.graphics.Canvas
import android.os.Bundle

import androidx.media3.common.util.Log
import androidx.savedstate.SavedStateReader
import androidx.savedstate.read
import androidx.sqlite.throwSQLiteException

import java.util.HashMap

object CommonUtils {

    /**
     * Checks if the target equals the concatenation of prefix and suffix.
     */
    @JvmStatic
    inline fun isConcatEqual(prefix: String, suffix: String, target: String): Boolean {
        // Compares by content, so a freshly built concatenation still matches an equal target.
        return target == prefix + suffix
    }

    /**
     * Concatenates three strings into one.
     */
    @JvmStatic
    inline fun concat(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * Returns the value minus one; zero is rejected with a NullPointerException.
     */
    @JvmStatic
    inline fun decrementChecked(value: Int): Int {
        // Only zero is rejected; negative inputs still return value - 1, e.g. -3 gives -4.
        if (value == 0) {
            throw NullPointerException()
        }
        return value - 1
    }

    /**
     * Computes (value - offset) * factor + base.
     */
    @JvmStatic
    inline fun scaleOffset(value: Float, offset: Float, factor: Float, base: Float): Float {
        // Example: value 5, offset 1, factor 2, base 3 gives (5 - 1) * 2 + 3 = 11.
        return (value - offset) * factor + base
    }

    /**
     * Calculates a hash mix: (name hash + hash1) * hash2.
     */
    @JvmStatic
    inline fun hashMix(hash1: Int, hash2: Int, name: String): Int {
        // Int arithmetic wraps on overflow instead of throwing.
        return (name.hashCode() + hash1) * hash2
    }

    /**
     * Adds an int to the inclusive end of a range.
     */
    @JvmStatic
    inline fun addRangeEnd(a: Int, range: IntRange): Int {
        // endInclusive counts the last element: a = 5 with 0..9 gives 14.
        return a + range.endInclusive
    }

    /**
     * Adds an int to a UInt and returns a UInt.
     */
    @JvmStatic
    inline fun addUnsigned(value: UInt, delta: Int): UInt {
        // Works through signed Int, so the result wraps like UInt addition: 0u with delta -1 gives
        // 4294967295u.
        return (value.toInt() + delta).toUInt()
    }

    /**
     * Wraps the given bundle in a saved state reader.
     */
    @JvmStatic
    inline fun readStateBundle(savedState: Bundle, key: String, source: Bundle): SavedStateReader {
        return source.read { this }
    }

    /**
     * Concatenates two strings into one.
     */
    @JvmStatic
    inline fun concatStrings(first: String, second: String): String {
        return first + second
    }

    /**
     * Creates a new StringBuilder holding the given string.
     */
    @JvmStatic
    inline fun newBuilderWith(chunk: String): StringBuilder {
        return StringBuilder().append(chunk)
    }

    /**
     * Puts a new empty list under the key of the given linked map and returns it.
     */
    @JvmStatic
    inline fun putNewListLinked(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Any list already stored under key is replaced, not merged.
        map[key] = list
        return list
    }

    /**
     * Only checks that the three sequences are non-null (via the parameter types).
     */
    @JvmStatic
    inline fun requireNonNulls(first: CharSequence, second: CharSequence, third: CharSequence) {
    }

    /**
     * Joins three strings into one concatenated string.
     */
    @JvmStatic
    inline fun concat3Strings(first: String, second: String, third: String): String {
        return first + second + third
    }

    /**
     * Appends an integer and a character to a StringBuilder, returning the resulting string.
     */
    @JvmStatic
    inline fun appendIntChar(output: StringBuilder, index: Int, suffix: Char): String {
        // output is changed in place; the returned string holds all of output, not only the
        // appended part.
        output.append(index).append(suffix)
        return output.toString()
    }

    /**
     * Puts two int values under two keys of the given map.
     */
    @JvmStatic
    inline fun putTwo(first: Int, map: HashMap<Any?, Any?>, firstKey: String, second: Int, secondKey: String) {
        map[firstKey] = first
        map[secondKey] = second
    }

    /**
     * Logs a warning with the given tag and the message followed by the suffix.
     */
    @JvmStatic
    inline fun logConcatWarn(message: String, suffix: String, tag: String) {
        Log.w(tag, StringBuilder(message).append(suffix).toString())
    }

    /**
     * Appends two strings to a StringBuilder, returning the resulting string.
     */
    @JvmStatic
    inline fun appendTwo(output: StringBuilder, body: String, label: String): String {
        // As in appendIntChar, output keeps the appended text after the call.
        output.append(body).append(label)
        return output.toString()
    }

    /**
     * Appends a string and a character to a StringBuilder, returning the resulting string.
     */
    @JvmStatic
    inline fun appendStringChar(output: StringBuilder, base: String, label: Char): String {
        output.append(base).append(label)
        return output.toString()
    }

    /**
     * Appends an integer to a string, returning the resulting string.
     */
    /**
     * Adds the hash of value to hash, then multiplies by multiplier.
     */
    @JvmStatic
    inline fun combineHash(hash: Int, multiplier: Int, value: Boolean): Int {
        return (hash + value.hashCode()) * multiplier
    }

    @JvmStatic
    inline fun appendInt(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Creates a StringBuilder holding the prefix, the long value and the suffix.
     */
    @JvmStatic
    inline fun builderWithLong(value: Long, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    /**
     * Returns an iterator over the given iterable.
     */
    @JvmStatic
    inline fun iteratorOf(iterable: Iterable<*>, function: Function1<*, *>): Iterator<*> {
        return iterable.iterator()
    }

    /**
     * Throws a SQLite exception with the given code and message.
     */
    @JvmStatic
    inline fun throwSqlite(code: Int, message: String): Nothing {
        // Declared Nothing, so the compiler treats code after a call as unreachable.
        throwSQLiteException(code, message)
    }

    /**
     * Restores the canvas to the given save count.
     */
    @JvmStatic
    inline fun restoreCanvas(startMarker: Int, saveCount: Int, endMarker: Int, canvas: Canvas) {
        // Pops every save made after saveCount; Canvas rejects a saveCount below 1.
        canvas.restoreToCount(saveCount)
    }

    /**
     * Invokes a function with the sum of two integers.
     */
    @JvmStatic
    inline fun invokeSum(other: Int, b: Int, callData: (Int) -> Any?) {
        // The sum wraps on Int overflow before it reaches callData.
        callData.invoke(other + b)
    }

    /**
     * Logs a warning with the given tag and the message followed by an integer.
     */
    @JvmStatic
    inline fun logWarnInt(index: Int, message: String, tag: String) {
        Log.w(tag, StringBuilder(message).append(index).toString())
    }

    /**
     * Returns the element at the given offset from the end of the list.
     */
    @JvmStatic
    inline fun fromEnd(list: ArrayList<*>, offset: Int): Any? {
        // offset 1 gives the last element; offset 0 or greater than size throws
        // IndexOutOfBoundsException.
        return list[list.size - offset]
    }

    /**
     * Requires the first four sequences to be non-null and returns a new StringBuilder holding the last one.
     */
    @JvmStatic
    inline fun appendLast(
        first: CharSequence, second: CharSequence, third: CharSequence, fourth: CharSequence, last: CharSequence?
    ): StringBuilder {
        // A null last appends the text "null", as StringBuilder.append does.
        return StringBuilder().append(last)
    }

    /**
     * Concatenates five strings into a StringBuilder.
     */
    @JvmStatic
    inline fun concatFive(msg: String, index: String, name0: String, name5: String, codePoint: String): StringBuilder {
        return StringBuilder(msg).append(index).append(name0).append(name5).append(codePoint)
    }

    /**
     * Puts a new empty list under the key of the given map and returns it.
     */
    @JvmStatic
    inline fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // As in putNewListLinked, an existing value under key is replaced.
        map[key] = list
        return list
    }
}
