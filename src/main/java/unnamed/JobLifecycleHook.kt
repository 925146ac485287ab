package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Ties a request's job to a lifecycle: start registers it before the request runs, complete
 * releases it after.
 */
interface JobLifecycleHook : DefaultLifecycleObserver {
    fun start()

    /**
     * Checked before a request starts: a view target's delegate throws CancellationException while
     * its view is not attached to a window; other hooks take every request.
     */
    fun register() {}

    fun complete()
}
