/*
 * Hands each network state from NetworkHolder to a RetryDialogBackoff for the activity, and
 * collectLatest cancels unfinished handling when a newer state arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

class NetworkStateCollector(
    private val activity: AuthBaseActivity
) {
    suspend fun collect() {
        val connectivityManager = NetworkHolder.connectivityManager
        val networkState = NetworkHolder.networkState

        networkState.collectLatest(
            RetryDialogBackoff(activity)::invoke
        )
    }
}
