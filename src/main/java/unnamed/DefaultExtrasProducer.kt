/*
 * Supplies CreationExtras on request; with no producer set, it returns the activity's
 * defaultViewModelCreationExtras.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.ui.template.AIGenActivity

class DefaultExtrasProducer(private val activity: AIGenActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
