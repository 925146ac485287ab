/*
 * Supplies MoreTemplateActivity's own ViewModelStore as a function object, so view models obtained
 * through it are scoped to that activity.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import com.weldevio.gengerator.ui.template.MoreTemplateActivity

class MoreTemplateViewModelStoreLambda(
    private val activity: MoreTemplateActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
