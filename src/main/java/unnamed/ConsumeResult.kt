/*
 * Bundles a billing consume outcome with its purchase token, possibly null.
 */
package unnamed

import com.android.billingclient.api.BillingResult

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)
