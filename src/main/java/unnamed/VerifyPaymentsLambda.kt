/*
 * Fetches the owned purchases from the billing client and sends each one to the server for
 * verification. A purchase is consumed only when both the response status and its success flag
 * equal 1. A missing client yields an empty list, so nothing is verified. If any purchases were
 * found, a logged-in user's account info is reloaded in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class VerifyPaymentsLambda(
    private val viewModel: MessageViewModel,
) {
    suspend operator fun invoke() {
        Analytics.logPair("q", "h")
        val billingClient = PurchaseManager.billingClient
        val purchases = if (billingClient == null) {
            emptyList()
        } else {
            // Suspends until queryPurchases delivers its result. If the client is not yet
            // connected, the query waits for runWhenConnected and is skipped if the coroutine was
            // cancelled meanwhile.
            suspendCancellableCoroutine { cont ->
                val query = {
                    billingClient.queryPurchases { purchases ->
                        cont.resume(purchases)
                    }
                }
                // Query right away when the client is usable, otherwise once it has connected
                if (billingClient.isReady || billingClient.isConnected()) {
                    query()
                } else {
                    billingClient.runWhenConnected {
                        if (cont.isActive) query()
                    }
                }
            }
        }
        purchases.forEach { data ->
            Analytics.logEvent("c")
            RepositoryProvider.payment().verifyPayment(data.tradeNo, data.purchaseJson)
                .onSuccess { payBack ->
                    if (payBack.status != 1 || payBack.data.success != 1) {
                        Analytics.logEvent("cf")
                    } else {
                        Analytics.logEvent("cs")
                        PurchaseManager.consumePurchase(data.purchaseToken)
                    }
                }
                .onFailure { Analytics.logEvent("cf") }
        }
        if (purchases.isNotEmpty()) {
            if (AppSettings.settings().isLoggedIn()) {
                // The reload is launched separately, so this call returns without waiting for it.
                viewModel.viewModelScope.launch { loadAccountInfo(viewModel) }
            }
        }
    }
}
