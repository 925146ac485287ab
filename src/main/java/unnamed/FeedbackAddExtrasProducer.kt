/*
 * Supplies CreationExtras for the feedback screen's view model. extrasProducer is null, so the
 * activity's default extras are always returned.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity

class FeedbackAddExtrasProducer(
    private val activity: WeldevioFeedbackAddActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
