/*
 * Ties collection of generation results to the activity's lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity

/**
 * Runs [ResultFlowCollectLambda] while [activity] is at least STARTED.
 */
class ResultLifecycleCollector(private val activity: WeldevioGenResultActivity) {

    suspend fun collect() {
        // Suspends until DESTROYED, cancelling the block below STARTED and restarting it each time
        // STARTED returns.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ResultFlowCollectLambda(activity).invoke()
        }
    }
}
