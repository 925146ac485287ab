package unnamed

/** The text shown to the user for a failed request. */
object AppException {
    @JvmStatic
    fun getErrorMessage(error: Throwable): String = error.message?.takeIf { it.isNotBlank() } ?: "Network error, please try again."
}
