/*
 * Reads the stored avatar URL and the loaded balance from the session and writes both into the
 * message view model's UI state. The write uses a compare-and-set retry loop, so fields that other
 * coroutines change at the same time are kept.
 */
package unnamed

class LoadUserAvatarCoroutine(
    val messageViewModel: MessageViewModel
) {
    suspend fun loadUserAvatar() {
        val container = SessionStore.instance
        val avatarUrl = container.session().preferences.getString("user_avatar", null)
        val balance = container.session().loadBalance().toDouble()
        val stateFlow = messageViewModel.uiState
        var prevValue: MainUiState
        var updated: Boolean
        do {
            prevValue = stateFlow.value
            updated = stateFlow.compareAndSet(
                prevValue, prevValue.copy(
                    avaUrl = avatarUrl,
                    balance = balance
                )
            )
        } while (!updated)
    }
}
