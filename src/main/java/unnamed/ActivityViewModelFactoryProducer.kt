/*
 * Supplies MainActivity's default ViewModelProvider.Factory, reading it from the activity again on
 * every invoke call.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.weldevio.gengerator.MainActivity
import kotlin.jvm.functions.Function0

class ActivityViewModelFactoryProducer(private val activity: MainActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
