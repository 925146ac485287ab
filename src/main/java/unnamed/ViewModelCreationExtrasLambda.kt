/*
 * Supplies CreationExtras for the feedback history activity's view models, falling back to the
 * activity's default extras whenever extrasProducer yields none.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity

class ViewModelCreationExtrasLambda(
    private val activity: WeldevioFeedbackHistoryActivity
) :  () -> CreationExtras {
    private val extrasProducer: Function0<CreationExtras>? = null

    override operator fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
