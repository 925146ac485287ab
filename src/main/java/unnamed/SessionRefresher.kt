package unnamed

private suspend fun SplashViewModel.refreshSession() {
    // Suspends the caller until the guest account fetch returns.
    GuestSession.fetchGuestAccount()
}
