/*
 * Supplies CreationExtras for view models: it uses extrasProducer when that is set, otherwise the
 * activity's default extras, and extrasProducer here is always null.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.ui.template.AIGenActivity

class ViewModelExtrasProducer(private val activity: AIGenActivity): () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras)? = null
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
