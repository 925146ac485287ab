/*
 * Returns the extras from extrasProducer when it yields a non-null value, and otherwise the
 * activity's default view-model creation extras.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.ui.template.MoreTemplateActivity

class MoreTemplateExtrasLambda(private val activity: MoreTemplateActivity) : Function0<CreationExtras> {
    private val extrasProducer: (Function0<CreationExtras?>)? = null

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
