/*
 * Each call returns the profile activity's default view model creation extras, for lazy view model
 * creation.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

import com.weldevio.gengerator.ui.WeldevioProfileActivity

class ProfileExtrasLambda(
    private val activity: WeldevioProfileActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
