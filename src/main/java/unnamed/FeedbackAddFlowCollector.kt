/*
 * Collects feedback events through FeedbackEventCollector while the activity is at least STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity
import kotlinx.coroutines.launch

internal suspend fun WeldevioFeedbackAddActivity.collectFeedbackFlows() {
    // Collection is cancelled when the activity stops and restarted from scratch when it starts
    // again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { FeedbackEventCollector(this@collectFeedbackFlows).collect() }
    }
}
