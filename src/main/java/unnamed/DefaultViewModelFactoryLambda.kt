/*
 * Wraps an activity as a no-argument function that yields its default ViewModel factory.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity

// Supplies the activity's default ViewModel factory
class DefaultViewModelFactoryLambda(activity: WeldevioDeleteAccountActivity) : () -> ViewModelProvider.Factory {
    /**
     * Typed as ComponentActivity, so invoke reads the base-class factory getter on each call.
     */
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
