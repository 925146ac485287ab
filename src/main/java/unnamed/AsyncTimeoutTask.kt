package unnamed

import com.android.billingclient.api.BillingResult

/**
 * A billing request that ran out of time (run as DispatchTask kind 10): [client] made it,
 * [requestType] says which request it was, and deliverResult hands its caller the result.
 */
class AsyncTimeoutTask(
    @JvmField val client: BillingClient,
    @JvmField val requestType: Int,
    private val onResult: (BillingResult) -> Unit,
) {
    fun deliverResult(result: BillingResult) = onResult(result)
}
