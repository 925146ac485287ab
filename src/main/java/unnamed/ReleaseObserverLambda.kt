package unnamed

internal class ReleaseObserverLambda(private val viewAttach: ViewTargetRequestManager) {
    suspend operator fun invoke() {
        val d = viewAttach.delegate
        if (d != null) {
            val lifecycle = d.lifecycle
            // Job is cancelled before observers are detached; delegate is cleared even when
            // already null.
            d.job.cancel()
            d.target?.let { lifecycle.removeObserver(it) }
            lifecycle.removeObserver(d)
        }
        viewAttach.delegate = null
    }
}
