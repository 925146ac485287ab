/*
 * Verifies each pending purchase with the payment backend and consumes those the server confirms.
 * If any purchases were found, it then refreshes account info and the view model. Any exception
 * ends the pass and is only printed.
 */
package unnamed

class VerifyPaymentsLambda2(private val viewModel: CheckoutViewModel) {
    suspend fun verify() {
        try {
            Analytics.logEventParam("q", "p")
            // A missing billing client counts as no pending purchases.
            val s = (PurchaseManager.billingClient?.awaitPendingPurchases() ?: emptyList())
            for (purchase in s) {
                Analytics.logEvent("c")
                val result = RepositoryProvider.paymentRepository().verifyPayment(orderNo = purchase.tradeNo, verificationData = purchase.purchaseJson)
                if (result.isSuccess) {
                    result.getOrNull()?.let { (code, _, data) ->
                        if (code == 1 && data.success == 1) {
                            Analytics.logEvent("cs")
                            PurchaseManager.consumePurchase(purchase.purchaseToken)
                        } else {
                            Analytics.logEvent("cf")
                        }
                    }
                }
                // A failed call logs the same event as a rejection.
                result.exceptionOrNull()?.let {
                    Analytics.logEvent("cf")
                }
            }
            if (s.isEmpty()) {
                return
            }

            RepositoryProvider.authRepository().getSafeAccountInfo()
            viewModel.refresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
