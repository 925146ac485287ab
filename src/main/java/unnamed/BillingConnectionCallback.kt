package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Started when a purchase finds the billing client not yet connected: once connected it launches
 * the purchase flow; a failed connection ends the purchase.
 */
class BillingConnectionCallback(
    private val kind: Int,
    private val client: BillingClient,
    private val activity: Activity,
    private val productId: String,
    private val accountId: String,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        PurchaseManager.isConnecting = false
        if (result.responseCode == 0) {
            PurchaseManager.launchPurchaseFlow(client, activity, productId, accountId)
        } else {
            PurchaseManager.productDetails?.invoke(PurchaseFailure("Purchase failed: " + result.debugMessage))
            PurchaseManager.productDetails = null
        }
    }

    override fun onBillingServiceDisconnected() {
        PurchaseManager.isConnecting = false
    }
}
