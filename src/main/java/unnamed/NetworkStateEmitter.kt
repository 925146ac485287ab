/*
 * Reads the current connectivity from the session store and emits its inverse as a disconnected
 * flag event.
 */
package unnamed

class NetworkStateEmitter(private val viewModel: MessageViewModel) {
    suspend fun emit() {
        val isConnected = SessionStore.instance.connectivity().isConnected()
        viewModel.events.emit(NetworkStateEvent(isDisconnected = !isConnected))
    }
}
