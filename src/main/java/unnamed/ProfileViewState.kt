package unnamed

/** The profile's login button (status 1 logged in, 0 not), purchase entry and credits line. */
data class ProfileViewState(
    val status: Int,
    val label: String,
    val clickable: Boolean,
    val showGoPurchase: Boolean,
    val credits: String,
) {
    companion object {
        fun of(state: ProfileUiState) = ProfileViewState(
            status = if (state.isLogin) 1 else 0,
            label = if (state.isLogin) "Log out" else "Log in",
            clickable = true,
            showGoPurchase = state.isLogin,
            credits = if (state.isLogin) "Credits: " + ViewExtensions.formatAmount((state.userCredits ?: 0.0).toLong()) else "",
        )
    }
}
