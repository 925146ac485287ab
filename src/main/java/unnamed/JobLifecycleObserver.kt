/*
 * Ties a coroutine Job to a Lifecycle: start() registers it as an observer, destruction cancels
 * the job, and complete() unregisters it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

internal class JobLifecycleObserver(
    val lifecycle: Lifecycle,
    val job: Job
) : JobLifecycleHook {
    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }

    override fun start() {
        lifecycle.addObserver(this)
    }

    override fun complete() {
        lifecycle.removeObserver(this)
    }

}
