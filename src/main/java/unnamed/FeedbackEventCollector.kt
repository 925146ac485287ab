/*
 * Collects the feedback activity's view model events into a FeedbackCollector built with that
 * activity and kind 0, suspending while collection runs.
 */
package unnamed

import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity

class FeedbackEventCollector(private val activity: WeldevioFeedbackAddActivity) {
    suspend fun collect() {
        activity.viewModel.events.collect(FeedbackCollector(activity, 0))
    }
}
