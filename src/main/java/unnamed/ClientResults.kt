package unnamed

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/** The results the billing client gives for its own failures. */
object ClientResults {
    @JvmField
    val timeout: BillingResult = BillingResult.newBuilder()
        .setResponseCode(BillingResponseCode.SERVICE_TIMEOUT)
        .setDebugMessage("Timeout while waiting for response from the service.")
        .build()
}
