/*
 * Lambda that returns the AIGenActivity's default view model factory each time it is invoked.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.weldevio.gengerator.ui.template.AIGenActivity

class ViewModelFactoryLambda(
    private val activity: AIGenActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
