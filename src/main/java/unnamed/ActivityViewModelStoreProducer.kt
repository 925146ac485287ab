/*
 * Supplies LauncherScreenActivity's ViewModelStore on each call, so view models obtained through
 * it live in that activity's store.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import com.weldevio.gengerator.ui.launcher.LauncherScreenActivity
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProducer(private val activity: LauncherScreenActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
