/*
 * Cancels the current delegate's job, removes the delegate and its target as lifecycle observers,
 * then clears the reference even when none was set.
 */
package unnamed

internal class ReleaseObserverLambda(private val viewAttach: ViewTargetRequestManager) {
    suspend operator fun invoke() {
        val delegate = viewAttach.delegate
        if (delegate != null) {
            val lifecycle = delegate.lifecycle
            delegate.job.cancel()
            delegate.target?.let { lifecycle.removeObserver(it) }
            lifecycle.removeObserver(delegate)
        }
        viewAttach.delegate = null
    }
}
