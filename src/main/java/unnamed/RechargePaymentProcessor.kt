/*
 * Buys the product at the given position, choosing the product list and payment path by type. It
 * logs analytics and asks the payment repository to create an order. When the order status is 1,
 * type 0 hands the deposit info and trade number to the shared PurchaseManager billing flow. Any
 * other type parses the deposit info with Gson and emits its checkout URL as an ExecutePayment
 * event. Other statuses and failures become ShowErrorMessage events on mutableEvents.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.weldevio.gengerator.net.response.StripeDepositInfo
import kotlinx.coroutines.launch

internal fun CheckoutViewModel.purchase(type: Int, position: Int, activity: Activity) {
    viewModelScope.launch {
        Analytics.logEvent("cd")
        // Type 0 reads googleData and any other type reads stripeData. The !! throws if the chosen
        // list is null, and productList[position] throws if position is outside the list.
        val productList = if (type == 0) {
            state.value.googleData!!
        } else {
            state.value.stripeData!!
        }
        val product = productList[position]
        val paymentRepository = RepositoryProvider.paymentRepository()
        paymentRepository.initPayment(product.configId)
            .onSuccess { orderResult ->
                if (orderResult.status == 1) {
                    Analytics.logEvent("cds")
                    Analytics.logEvent("p")
                    mutableEvents.emit(UpPurchaseDialogStatus(1))
                    if (type == 0) {
                        val depositInfo = orderResult.data.depositInfo
                        val tradeNo = orderResult.data.tradeNo
                        val callback = PurchaseCallback(this@purchase, 8)
                        // PurchaseManager.productDetails acts as a single-slot lock. A non-null
                        // callback means another purchase holds the slot, so this one fails at
                        // once instead of overwriting it.
                        if (PurchaseManager.productDetails != null) {
                            callback.invoke(PurchaseFailure("A purchase is already in progress"))
                        } else {
                            PurchaseManager.productDetails = callback
                            val client = PurchaseManager.billingClient
                            if (client == null) {
                                callback.invoke(PurchaseFailure("Billing not initialized"))
                                // Clearing the slot after the failure keeps later purchases from
                                // being rejected as already in progress.
                                PurchaseManager.productDetails = null
                            } else if (client.isReady || client.isConnected()) {
                                PurchaseManager.launchPurchaseFlow(client, activity, depositInfo, tradeNo)
                            } else if (!PurchaseManager.isConnecting) {
                                // Connect first; the purchase starts once the client is ready
                                PurchaseManager.isConnecting = true
                                // The callback is given the client, activity, deposit info and
                                // trade number, so it has everything needed to continue once the
                                // connection is up.
                                client.startConnection(BillingConnectionCallback(9, client, activity, depositInfo, tradeNo))
                            }
                        }
                    } else {
                        // If depositInfo is malformed, Gson throws. The exception is printed and
                        // then handled like a missing checkout URL.
                        val stripeData = try {
                            Gson().fromJson(
                                orderResult.data.depositInfo, StripeDepositInfo::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        val checkOutUrl = stripeData?.checkoutUrl
                        // Both a null URL, from a failed parse or an absent field, and an empty
                        // URL lead to the same error message.
                        if (checkOutUrl.isNullOrEmpty()) {
                            viewModelScope.launch {
                                mutableEvents.emit(ShowErrorMessage("Get payment link failed"))
                            }
                        } else {
                            viewModelScope.launch {
                                mutableEvents.emit(
                                    ExecutePayment(
                                        url = checkOutUrl,
                                        orderResult.data
                                    )
                                )
                            }
                        }
                    }
                } else {
                    Analytics.logEvent("pf")
                    viewModelScope.launch {
                        mutableEvents.emit(ShowErrorMessage(orderResult.msg))
                    }
                }
            }
            .onFailure { error ->
                Analytics.logEvent("cdf")
                // Loading is switched off before the error is shown, so the two events reach
                // collectors in that order.
                mutableEvents.emit(LoadingEvent(false))
                mutableEvents.emit(ShowErrorMessage(error.message ?: "Order creation failed"))
            }
    }
}
