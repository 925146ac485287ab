/*
 * Supplies the CreationExtras for the fund history activity's view model, falling back to the
 * activity's own default extras.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity

class FundHistoryExtrasProducer(private val activity: WeldevioFundHistoryActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Uses extrasProducer's result when one is set, and otherwise the activity's
     * defaultViewModelCreationExtras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
