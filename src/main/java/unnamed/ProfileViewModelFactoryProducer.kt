/*
 * Returns the profile activity's default ViewModelProvider.Factory each time it is invoked, so
 * view models get that activity's own factory.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.weldevio.gengerator.ui.WeldevioProfileActivity

class ProfileViewModelFactoryProducer(
    private val activity: WeldevioProfileActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
