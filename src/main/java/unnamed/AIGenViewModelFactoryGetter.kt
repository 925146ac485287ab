/*
 * Hands out the activity's default ViewModelProvider.Factory, read only when the function is
 * invoked.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

import com.weldevio.gengerator.ui.template.AIGenActivity

class AIGenViewModelFactoryGetter(
    private val activity: AIGenActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
