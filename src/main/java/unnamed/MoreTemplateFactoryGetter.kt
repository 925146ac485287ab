/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument function, for code
 * that takes a factory producer.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevio.gengerator.ui.template.MoreTemplateActivity

class MoreTemplateFactoryGetter(activity: MoreTemplateActivity) : Function0<ViewModelProvider.Factory> {
    private val activity: ComponentActivity = activity

    /**
     * Reads the activity's default factory anew on every call.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
