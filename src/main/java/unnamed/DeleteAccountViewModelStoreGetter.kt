/*
 * Hands out the delete-account activity's ViewModelStore, read only when the function is invoked.
 */
package unnamed

import androidx.lifecycle.ViewModelStore

import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity

class DeleteAccountViewModelStoreGetter(
    private val activity: WeldevioDeleteAccountActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
