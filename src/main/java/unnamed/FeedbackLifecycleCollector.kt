/*
 * Runs the activity's collectFeedback() each time it reaches STARTED, and cancels that run when
 * the lifecycle drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity

class FeedbackLifecycleCollector(
    private val activity: WeldevioFeedbackAddActivity
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.collectFeedback()
        }
    }
}
