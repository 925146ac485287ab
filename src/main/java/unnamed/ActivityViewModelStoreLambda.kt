/*
 * Supplies the given AIGenActivity's ViewModelStore as a function value, read afresh on each
 * invoke.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import com.weldevio.gengerator.ui.template.AIGenActivity

internal class ActivityViewModelStoreLambda(
    private val activity: AIGenActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
