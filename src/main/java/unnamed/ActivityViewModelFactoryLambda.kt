/*
 * Supplies the activity's default ViewModel factory on demand, as a function object wherever a
 * factory producer is expected.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity

class ActivityViewModelFactoryLambda(private val activity: WeldevioFeedbackAddActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
