/*
 * Supplies the CreationExtras for creating a view model for the delete-account activity: a
 * non-null result from an optional producer wins, otherwise the activity's default extras.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity

class ActivityCreationExtrasLambda(activity: WeldevioDeleteAccountActivity) : Function0<CreationExtras?> {
    private val owner: ComponentActivity
    private val extrasProducer: Function0<CreationExtras?>?

    init {
        this.owner = activity
        this.extrasProducer = null
    }

    override fun invoke(): CreationExtras {
        val extrasProducer: Function0<CreationExtras?>? = this.extrasProducer
        if (extrasProducer != null) {
            val result = extrasProducer.invoke()
            if (result != null) {
                return result
            }
        }
        // Fallback when there is no producer or it returns null, so invoke never returns null.
        return owner.defaultViewModelCreationExtras
    }
}
