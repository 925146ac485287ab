/*
 * Suspends a coroutine until a lifecycle reaches STARTED, and returns at once if it already has.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleWaiter {
  suspend fun awaitStarted(lifecycle: Lifecycle) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      return
    }
    var observer: LifecycleObserver? = null
    try {
      suspendCancellableCoroutine<Unit> { continuation ->
        val obs = StartObserver(continuation)
        observer = obs
        lifecycle.addObserver(obs)
      }
    } finally {
      // Runs on resume, cancellation or failure alike, so the observer does not stay registered
      // once the wait ends.
      observer?.let(lifecycle::removeObserver)
    }
  }
}
