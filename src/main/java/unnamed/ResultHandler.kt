package unnamed

/** Receives the result of a call that succeeded. */
fun interface ResultHandler {
    fun onSuccess(result: Any?)
}
