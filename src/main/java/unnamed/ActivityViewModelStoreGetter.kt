/*
 * Returns the bound fund history activity's view model store each time this function is invoked.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity

class ActivityViewModelStoreGetter(private val activity: WeldevioFundHistoryActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
