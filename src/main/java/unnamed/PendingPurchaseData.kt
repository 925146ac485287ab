/*
 * Groups a trade number with a purchase token and its JSON as one value.
 */
package unnamed

data class PendingPurchaseData(
    val tradeNo: String,
    val purchaseToken: String,
    val purchaseJson: String
)
