package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.ui.WeldevioProfileActivity

/**
 * Returns the extras of [extrasProducer], or the activity's default creation extras.
 */
class ActivityCreationExtrasProducer(private val activity: WeldevioProfileActivity) : () -> CreationExtras {

    /**
     * Always null here, so invoke always returns the activity's default creation extras.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
