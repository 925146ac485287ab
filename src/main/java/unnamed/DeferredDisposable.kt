/*
 * Cancels the wrapped Deferred on dispose, doing nothing once it has finished or been cancelled.
 */
package unnamed

import kotlinx.coroutines.Deferred

internal class DeferredDisposable(
    val deferred: Deferred<*>,
) : Disposable {

    override fun dispose() {
        if (!deferred.isActive) return
        deferred.cancel()
    }
}
