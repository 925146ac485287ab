/*
 * Keeps a process-wide network-availability flag in a StateFlow that the callback object sets on
 * onAvailable and clears on onLost; networkState, state and isConnected all expose that same flow
 * read-only.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The network state: true while a network is available, as the default network callback says. */
object NetworkHolder {
    @JvmField
    val connectivityManager: ConnectivityManager =
        SessionStore.getAppContext().getSystemService(ConnectivityManager::class.java)!!

    /**
     * Starts true, so the app counts as online until a loss is reported.
     */
    private val connected = MutableStateFlow(true)
    val networkState: StateFlow<Boolean> = connected
    val state: StateFlow<Boolean> get() = networkState
    val isConnected: StateFlow<Boolean> get() = networkState

    @JvmField
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connected.value = true
        }

        override fun onLost(network: Network) {
            connected.value = false
        }
    }
}
