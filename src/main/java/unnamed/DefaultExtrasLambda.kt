/*
 * Produces the CreationExtras for a view model lookup; extrasProducer is always null, so the
 * activity's default extras are returned.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.MainActivity

class DefaultExtrasLambda(private val activity: MainActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
