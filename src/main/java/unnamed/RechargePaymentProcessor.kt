package unnamed

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.weldevio.gengerator.net.response.StripeDepositInfo
import kotlinx.coroutines.launch

private fun CheckoutViewModel.processRecharge(type: Int, position: Int, activity: Activity) {
    viewModelScope.launch {
        Analytics.logEvent("cd")
        // Type 0 selects the Google product list, anything else the Stripe list. A missing list
        // throws here, and position must be within range.
        val productList = if (type == 0) {
            uiState.value.googleData!!
        } else {
            uiState.value.stripeData!!
        }
        val product = productList[position]
        val paymentRepository = RepositoryProvider.paymentRepository()
        paymentRepository.initPayment(product.configId)
            .onSuccess { orderResult ->
                if (orderResult.code == 1) {
                    Analytics.logEvent("cds")
                    Analytics.logEvent("p")
                    events.emit(UpPurchaseDialogStatus(1))
                    if (type == 0) {
                        val depositInfo = orderResult.data.depositInfo
                        val tradeNo = orderResult.data.tradeNo
                        val callback = PurchaseCallback(this@processRecharge, 8)
                        // Only one Google purchase may be pending. A second request is rejected
                        // rather than replacing the stored callback.
                        if (GoogleBillingManager.pendingCallback != null) {
                            callback.invoke(PurchaseError("A purchase is already in progress"))
                        } else {
                            GoogleBillingManager.pendingCallback = callback
                            val client = GoogleBillingManager.billingClient
                            if (client == null) {
                                callback.invoke(PurchaseError("Billing not initialized"))
                                // Cleared after reporting so a later purchase is not blocked by
                                // this failed attempt.
                                GoogleBillingManager.pendingCallback = null
                            } else if (client.y || client.w()) {
                                GoogleBillingManager.launchPurchase(client, activity, depositInfo, tradeNo)
                            } else if (!GoogleBillingManager.isConnecting) {
                                // Connect first; the purchase starts once the client is ready
                                GoogleBillingManager.isConnecting = true
                                client.d(ConnectionCallback(9, client, activity, depositInfo, tradeNo))
                            }
                        }
                    } else {
                        // A malformed depositInfo is logged and then handled like a missing
                        // checkout URL.
                        val stripeData = try {
                            Gson().fromJson(
                                orderResult.data.depositInfo, StripeDepositInfo::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        val checkOutUrl = stripeData?.checkoutUrl
                        if (checkOutUrl.isNullOrEmpty()) {
                            viewModelScope.launch {
                                events.emit(MessageToast("Get payment link failed"))
                            }
                        } else {
                            viewModelScope.launch {
                                events.emit(
                                    ExecutePayment(
                                        url = checkOutUrl,
                                        orderResult.data
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // The server rejected the order, so its own message is shown to the user.
                    Analytics.logEvent("pf")
                    viewModelScope.launch {
                        events.emit(MessageToast(orderResult.msg))
                    }
                }
            }
            .onFailure { error ->
                Analytics.logEvent("cdf")
                // Loading is hidden before the error so the indicator does not remain on screen.
                events.emit(LoadingEvent(false))
                events.emit(ShowErrorMessage(error.message ?: "Order creation failed"))
            }
    }
}
