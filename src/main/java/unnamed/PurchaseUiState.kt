package unnamed

import com.weldevio.gengerator.net.response.RechargeConfig

/**
 * Either payment list may be null. The polling interval is in milliseconds. selectedPrice is the
 * tier picked in the grid; it indexes both lists, whose tiers come in the same order.
 */
data class PurchaseUiState(
    val googleData: List<RechargeConfig>?,
    val stripeData: List<RechargeConfig>?,
    val pendingPollingIntervalMs: Long,
    val balance: Double,
    val isProcessing: Boolean = false,
    val checkoutSuccess: Boolean = false,
    val selectedPrice: Int = 0,
)
