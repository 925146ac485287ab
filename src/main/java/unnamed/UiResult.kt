package unnamed

/** What the Play purchase listener hands to CheckoutViewModel: PurchaseSuccess or PurchaseFailure. */
abstract class UiResult

data class PurchaseFailure(val message: String) : UiResult()
