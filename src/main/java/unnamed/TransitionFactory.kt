package unnamed

/**
 * Makes the transition that puts a request's result on its view target.
 */
fun interface TransitionFactory {
    fun restoreOrDispatch(target: AttachObserver, result: ImageResult): Transition

    /** Shows the result on the target. */
    fun interface Transition {
        fun start()
    }
}
