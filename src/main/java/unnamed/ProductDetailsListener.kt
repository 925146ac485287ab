package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Receives the product looked up for a purchase and opens the billing flow for it, tagged with
 * the order's trade number as obfuscated account id. A failed lookup ends the purchase.
 */
class ProductDetailsListener(
    private val client: BillingClient,
    private val activity: Activity,
    private val accountId: String,
    private val kind: Int,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        val product = details.firstOrNull()
        val flowResult = if (result.responseCode == 0 && product != null) {
            client.launchBillingFlow(activity, product, accountId)
        } else {
            result
        }
        if (flowResult.responseCode != 0) {
            PurchaseManager.productDetails?.invoke(PurchaseFailure("Purchase failed: " + flowResult.debugMessage))
            PurchaseManager.productDetails = null
        }
    }
}
