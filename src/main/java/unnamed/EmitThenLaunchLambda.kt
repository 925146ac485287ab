package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Emits UpPurchaseDialogStatus(2), then starts PurchaseSaveBlock on the view model's scope
 * with the trade number and purchase JSON of the callback result.
 *
 * The captured view model and result are kept as fields.
 */
class EmitThenLaunchLambda(
    private val viewModel: CheckoutViewModel,
    private val result: UiResult
) {

    suspend operator fun invoke() {
        viewModel.mutableEvents.emit(UpPurchaseDialogStatus(2))
        // The cast throws ClassCastException for any other CallbackResult, and by then the status
        // event has already been emitted.
        val response = result as PurchaseSuccess
        val tradeNo = response.tradeNo
        val purchaseJson = response.purchaseJson
        viewModel.viewModelScope.launch(block = PurchaseSaveBlock(tradeNo, purchaseJson, viewModel, null))
    }
}
