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
) {
    /**
     * The home state never asks for a login redirect (MainActivityLifecycleCoroutine's key): an
     * expired session opens the login through the session-expired dialog instead.
     */
    val redirectToLoginKey: String? get() = null
}
