/*
 * Returns the launcher activity's default ViewModelProvider factory, reading it from the activity
 * on every call.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.weldevio.gengerator.ui.launcher.LauncherScreenActivity

class DefaultFactoryProviderLambda(private val activity: LauncherScreenActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
