/*
 * Runs PurchaseStateCollector whenever the fragment reaches STARTED, and cancels it below that
 * state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleLambda(private val fragment: PurchaseDialogFragment) {
    suspend fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, PurchaseStateCollector(fragment))
    }
}
