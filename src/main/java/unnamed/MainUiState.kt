package unnamed

/**
 * Immutable screen snapshot. Change a field by copying, since every property is val.
 */
data class MainUiState(
    val avaUrl: String?,
    val balance: Double?,
    val isRefreshLayout: Boolean,
    val tabList: List<MainTabItem>?,
    val currentPopupMessage: ResolvedPopupMessage?,
    val pendingPopupMessages: List<ResolvedPopupMessage>,
    val unreadNotificationCount: Int,
    val isLayoutFetchFailed: Boolean
)
