/*
 * Hands back the MainActivity's own ViewModelStore each time it is invoked.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import com.weldevio.gengerator.MainActivity

class MainViewModelStoreLambda(private val activity: MainActivity) {
    operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
