/*
 * Refreshes ResultViewModel's unread message count in the background, but only when a user is
 * logged in.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun ResultViewModel.refreshUnreadCount() {
    viewModelScope.launch {
        // Skip when not logged in
        if (!SessionStore.instance.get().isLoggedIn())
            return@launch

        // Only status 1 updates messageCount; any other status leaves the previous count
        // unchanged.
        RepositoryProvider.provideCustomerService().getUnreadMessageCount()
            .onSuccess { response ->
                if (response.status == 1) {
                    mutableState.update { it.copy(messageCount = response.data.count) }
                }
            }
    }
}
