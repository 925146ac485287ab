/*
 * Function object that returns the given activity's view-model store each time it is invoked.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import com.weldevio.gengerator.ui.template.AIGenActivity

class ViewModelStoreLambda(private val activity: AIGenActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
