/*
 * Delegates the session refresh to GuestSession.fetchGuestAccount, suspending while it runs.
 */
package unnamed

private suspend fun BaseInfoViewModel.refreshSession() {
    GuestSession.fetchGuestAccount()
}
