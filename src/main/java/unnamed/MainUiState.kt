package unnamed

/**
 * Immutable screen snapshot. Change a field by copying, since every property is val.
 */
data class MainUiState(
    val avaUrl: String?,
    val balance: Double?,
    val isRefreshLayout: Boolean,
    val tabList: List<MainTabInfo>?,
    val currentPopupMessage: ResolvedPopupMessage?,
    val pendingPopupMessages: List<Message>,
    val unreadNotificationCount: Int,
    val isLayoutFetchFailed: Boolean
)
