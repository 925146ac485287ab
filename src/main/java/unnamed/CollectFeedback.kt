/*
 * Collects events from the activity's view model and passes each one to the activity's
 * handleEvent.
 */
package unnamed

import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity

suspend fun WeldevioFeedbackAddActivity.collectFeedback() {
    viewModel.events.collect(::handleEvent)
}
