package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs [ContentStateCollectLambda] while the view lifecycle of [owner] is at least STARTED.
 */
class ViewLifecycleCollector(private val owner: CommonContentFragment) {

    /**
     * Uses the view lifecycle, so collection stops with the fragment's view even while the
     * fragment lives. This call suspends until that lifecycle is destroyed.
     */
    suspend fun collect() {
        owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ContentStateCollectLambda(owner).invoke()
        }
    }
}
