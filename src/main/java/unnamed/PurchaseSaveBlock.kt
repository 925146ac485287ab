package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Verifies a Play purchase with the server. Only a verified purchase (status 1, success 1) is
 * consumed, after which the account is reloaded and the dialog and host are told it was paid.
 */
class PurchaseSaveBlock(
    private val tradeNo: String,
    private val purchaseJson: String,
    private val viewModel: CheckoutViewModel,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RepositoryProvider.paymentRepository().verifyPayment(tradeNo, purchaseJson)
            .onSuccess { response ->
                if (response.status == 1 && response.data.success == 1) {
                    PurchaseManager.consumePurchase(JSONObject(purchaseJson).optString("purchaseToken"))
                    RepositoryProvider.authRepository().getSafeAccountInfo()
                    viewModel.onPurchaseFinished()
                    viewModel.mutableEvents.emit(LoadingEvent(true))
                } else {
                    viewModel.mutableEvents.emit(UpPurchaseDialogStatus(3))
                    viewModel.mutableEvents.emit(ShowErrorMessage(response.msg))
                }
            }
            .onFailure { error ->
                emitFailure(viewModel, PurchaseFailure(error.message ?: "Purchase verification failed"))
            }
    }
}
