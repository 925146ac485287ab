package unnamed

/**
 * A handle on an enqueued image request; dispose cancels the work.
 */
interface Disposable {
    fun dispose()
}
