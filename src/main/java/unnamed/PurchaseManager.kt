/*
 * Holds shared billing client state and wraps two Play Billing calls: querying details for a
 * single in-app product before a purchase, and consuming a purchase token. launchPurchaseFlow
 * hands the query result to ProductDetailsListener together with the client, activity and account
 * id. consumePurchase suspends until the consume callback fires.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

public object PurchaseManager {
    @JvmField var billingClient: BillingClient? = null
    @JvmField var productDetails: PurchaseCallback? = null
    @JvmField var isReady: Boolean = false
    /** Set while the client connects for a purchase, so a second tap does not connect again. */
    @JvmField var isConnecting: Boolean = false

    @JvmStatic
    fun launchPurchaseFlow(
        client: BillingClient,
        activity: Activity,
        productId: String,
        accountId: String,
    ) {
        // Builds a one-item list for the given id as an in-app product, so the query asks for that
        // product alone.
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId(productId)
        val productList: List<QueryProductDetailsParams.Product> =
            listOf(productBuilder.setProductType("inapp").build())
        val queryBuilder = QueryProductDetailsParams.newBuilder()
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in productList) {
            productTypes.add("inapp")
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        val copiedList = productList.toList()
        queryBuilder.setProductList(copiedList)
        if (copiedList == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        // Returns at once; the product details arrive later on ProductDetailsListener, so the
        // purchase continues from there rather than here.
        client.queryProductDetailsAsync(
            queryBuilder.build(),
            ProductDetailsListener(client, activity, accountId, 4)
        )
    }

    suspend fun consumePurchase(purchaseToken: String?) {
        // Returns silently when no client is stored.
        val client = billingClient ?: return
        if (!client.isDisabled && !client.isConnected()) return
        try {
            val token = purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = ConsumeParams.newBuilder()
            consumeParams.setPurchaseToken(token)
            // The callback completes the deferred with a ConsumeResult, which lets this suspend
            // function wait on the callback-based consumeAsync.
            val deferred = CompletableDeferred<Any?>()
            val listener = ConsumeResponseListener { result, consumedToken -> deferred.complete(ConsumeResult(result, consumedToken)) }
            client.consumeAsync(consumeParams.build(), listener)
            deferred.await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
