package unnamed

import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity
import kotlinx.coroutines.flow.FlowCollector

/** Kind 0: hands each of ChatViewModel's events to the add screen's handleEvent. */
class FeedbackCollector(
    private val activity: WeldevioFeedbackAddActivity,
    private val kind: Int
) : FlowCollector<ChatUiEvent> {
    override suspend fun emit(value: ChatUiEvent) {
        activity.handleEvent(value)
    }
}
