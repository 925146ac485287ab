package unnamed

/** Throws for a rejected argument, as the library copies' argument checks do. */
object Errors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
