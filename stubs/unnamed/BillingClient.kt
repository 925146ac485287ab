/*
 * Stand-in for the app's Play Billing client (its copy of the library's BillingClientImpl, with
 * AlternativeBillingClient and the BillingSetup builder). The Play Store cannot be reached here, so
 * it answers unpaid: a connection ends with BILLING_UNAVAILABLE, no product is found, no purchase
 * is ever reported and the list of purchases is empty. Only test code may make it pay, through
 * BillingClient.setPaidForTest: it then connects, finds the product and reports each purchase
 * flow as bought to the purchase listener (first telling the test, which stands in for the
 * store's side of the payment, the order's trade number); a purchase stays pending until it is
 * consumed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

open class BillingClient(
    private val pendingPurchasesSetting: Any?,
    private val context: Context,
    private val listener: ThrowHelpers?,
    private val setup: BillingSetup?,
) {
    constructor(pendingPurchasesSetting: Any?, context: Context, setup: BillingSetup?) :
        this(pendingPurchasesSetting, context, null, setup)

    private val main = Handler(Looper.getMainLooper())

    /** Connected to a (test-)paying store. */
    var isReady = false
        private set

    /** This client is never switched off. */
    val isDisabled = false

    fun isConnected() = isReady

    /** Sets the connection state (0 disconnected, 2 connected); only a paying store connects. */
    fun setState(state: Int) {
        isReady = state == CONNECTED && paid
    }

    /** Logs how a request of [requestType] ended, and why. */
    fun logResult(requestType: Int, result: BillingResult, reason: ClientEvent) {
        android.util.Log.w(ClientLogger.TAG, "Request $requestType: $reason, ${result.responseCode} ${result.debugMessage}")
    }

    fun startConnection(stateListener: BillingClientStateListener) {
        val result = if (paid) {
            isReady = true
            result(OK, "")
        } else {
            isReady = false
            result(BILLING_UNAVAILABLE, "Google Play Store is not reachable")
        }
        main.post { stateListener.onBillingSetupFinished(result) }
    }

    /** Connects, then runs [block] whether or not the store answered. */
    fun runWhenConnected(block: () -> Unit) {
        startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) = block()
            override fun onBillingServiceDisconnected() = Unit
        })
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, detailsListener: ProductDetailsResponseListener) {
        val found = if (isReady) listOf(productDetails()) else emptyList()
        val result = if (found.isEmpty()) result(ITEM_UNAVAILABLE, "Product not found: the store is not reachable") else result(OK, "")
        main.post { detailsListener.onProductDetailsResponse(result, found) }
    }

    /**
     * Opens the (absent) purchase sheet for [product]. Unpaid it fails; paid, the purchase is
     * bought at once, tagged with [obfuscatedAccountId], and reported to the purchase listener.
     */
    fun launchBillingFlow(activity: Activity, product: ProductDetails, obfuscatedAccountId: String): BillingResult {
        if (!isReady) return result(BILLING_UNAVAILABLE, "Google Play Store is not reachable")
        val token = "stand-in-token-" + (++counter)
        val json = JSONObject()
            .put("orderId", "GPA.STAND-IN-$counter")
            .put("packageName", context.packageName)
            .put("productId", product.productId)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", token)
            .put("quantity", 1)
            .put("acknowledged", false)
            .put("obfuscatedAccountId", obfuscatedAccountId)
            .toString()
        synchronized(pending) { pending.add(PendingPurchaseData(obfuscatedAccountId, token, json)) }
        onBought?.invoke(obfuscatedAccountId)
        val purchase = Purchase(json, "")
        main.post {
            if (listener != null) ThrowHelpers.handlePurchaseUpdate(result(OK, ""), listOf(purchase))
        }
        return result(OK, "")
    }

    fun consumeAsync(params: ConsumeParams, consumeListener: ConsumeResponseListener) {
        val removed = synchronized(pending) { pending.removeAll { it.purchaseToken == params.purchaseToken } }
        val result = if (removed) result(OK, "") else result(ITEM_NOT_OWNED, "Nothing to consume")
        main.post { consumeListener.onConsumeResponse(result, params.purchaseToken) }
    }

    /** The bought purchases not consumed yet (never any while unpaid). */
    fun queryPurchases(callback: (List<PendingPurchaseData>) -> Unit) {
        val list = synchronized(pending) { pending.toList() }
        main.post { callback(list) }
    }

    suspend fun awaitPendingPurchases(): List<PendingPurchaseData> =
        suspendCancellableCoroutine { cont -> queryPurchases { cont.resume(it) } }

    private fun productDetails(): ProductDetails {
        val json = JSONObject()
            .put("productId", "credits")
            .put("type", "inapp")
            .put("title", "Credits")
            .put("name", "Credits")
            .put("description", "Credits")
            .put("oneTimePurchaseOfferDetails", JSONObject()
                .put("priceAmountMicros", 0).put("priceCurrencyCode", "USD").put("formattedPrice", "$0"))
            .toString()
        // The library builds ProductDetails from the store's JSON; its constructor is not public.
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(json)
    }

    private fun result(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    companion object {
        private const val OK = 0
        private const val BILLING_UNAVAILABLE = 3
        private const val ITEM_UNAVAILABLE = 4
        private const val ITEM_NOT_OWNED = 8
        private const val CONNECTED = 2

        @Volatile
        private var paid = false
        private var onBought: ((String) -> Unit)? = null
        private var counter = 0
        private val pending = mutableListOf<PendingPurchaseData>()

        /**
         * Test hook: makes the store connect and buy (true), or go back to unpaid (false).
         * [onBought] hears each bought order's trade number before the app does.
         */
        @VisibleForTesting
        @JvmStatic
        @JvmOverloads
        fun setPaidForTest(paid: Boolean, onBought: ((String) -> Unit)? = null) {
            this.paid = paid
            this.onBought = if (paid) onBought else null
            if (!paid) synchronized(pending) { pending.clear() }
        }
    }
}

/** The alternative-billing variant: here it behaves like the plain client. */
open class AlternativeBillingClient : BillingClient {
    constructor(pendingPurchasesSetting: Any?, context: Context, setup: BillingSetup?) :
        super(pendingPurchasesSetting, context, setup)

    constructor(pendingPurchasesSetting: Any?, context: Context, listener: ThrowHelpers?, setup: BillingSetup?) :
        super(pendingPurchasesSetting, context, listener, setup)
}

/** The client builder: the purchase listener, the pending-purchases setting and the switches. */
class BillingSetup(@JvmField val context: Context) {
    @JvmField var listener: ThrowHelpers? = null
    @JvmField var pendingPurchases: AppContainer? = null
    @JvmField var enabled: Boolean = false
    @JvmField var alternative: Boolean = false

    fun isAlternative() = alternative
}
