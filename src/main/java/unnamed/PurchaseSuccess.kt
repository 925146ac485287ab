/*
 * A UiResult that carries the trade number, the purchase token and the raw purchase JSON.
 */
package unnamed

data class PurchaseSuccess(
        val tradeNo: String,
        val purchaseToken: String,
        val purchaseJson: String
) : UiResult()
