package unnamed

/** What the hand-built view bindings throw when their layout lacks a view. */
object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}
