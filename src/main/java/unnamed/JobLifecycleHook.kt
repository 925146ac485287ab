package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Ties a request's job to a lifecycle: start registers it before the request runs, complete
 * releases it after.
 */
interface JobLifecycleHook : DefaultLifecycleObserver {
    fun start()

    fun complete()
}
