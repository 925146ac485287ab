/*
 * Returns the feedback history activity's default ViewModel factory each time it is invoked, for
 * use as a factory producer.
 */
package unnamed

import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity

class FeedbackHistoryFactoryLambda(
    private val activity: WeldevioFeedbackHistoryActivity
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
