package unnamed

class LoadUserAvatarCoroutine(
    val messageViewModel: MessageViewModel
) {
    suspend fun loadUserAvatar() {
        val c = AppContainerHolder.appContainer
        val str = c.session().preferences.getString("user_avatar", null)
        val i = c.session().loadBalance().toDouble()
        val stateFlow = messageViewModel.uiState
        var prevValue: MainUiState
        var nextValue: Boolean
        // The compareAndSet loop retries on the newest state, so concurrent changes to other
        // fields are kept.
        do {
            prevValue = stateFlow.value
            nextValue = stateFlow.compareAndSet(
                prevValue, prevValue.copy(
                    avaUrl = str,
                    balance = i
                )
            )
        } while (!nextValue)
    }
}
