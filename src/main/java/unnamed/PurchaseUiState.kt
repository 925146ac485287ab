package unnamed

/**
 * Either payment list may be null. The polling interval is in milliseconds.
 */
data class PurchaseUiState(
    val googleData: List<Any?>?,
    val stripeData: List<Any?>?,
    val pendingPollingIntervalMs: Long,
    val balance: Double
)
