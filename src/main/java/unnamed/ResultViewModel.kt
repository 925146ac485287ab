package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResultViewModel : ViewModel() {
    internal val mutableState = MutableStateFlow(ProfileUiState(null, false, 0))
    val state = mutableState.asStateFlow()
    /**
     * No replay and no buffer, so events emitted while nothing collects are dropped.
     */
    internal val mutableEvents = MutableSharedFlow<ProfileEvent>()
    val events = mutableEvents.asSharedFlow()

    /** The login button and purchase entry, as the login state gives them. */
    val viewState = state.map { ProfileViewState.of(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ProfileViewState.of(state.value))

    /** The unread customer-service count is state.messageCount. */
    val unreadMessageCount = state

    /** Emits whenever the login state changes (also once at the start). */
    val refreshTokenStateFlow = state.map { it.isLogin }.distinctUntilChanged()

    /**
     * 刷新Profile信息
     */
    fun refreshProfileState() {
        val credits = AppContainer2.instance.userSession().credits()
        val isLogin = AppContainer2.instance.userSession().isLoggedIn()

        // update retries if the state changed concurrently, keeping every field except credits and
        // login status.
        mutableState.update {
            it.copy(
                userCredits = credits.toDouble(),
                isLogin = isLogin
            )
        }
        // The server's balance follows: getSafeAccountInfo stores it in the session store.
        if (isLogin) viewModelScope.launch {
            RepositoryProvider.authRepository().getSafeAccountInfo()
            val fresh = AppContainer2.instance.userSession()
            mutableState.update { it.copy(userCredits = fresh.credits().toDouble(), isLogin = fresh.isLoggedIn()) }
        }
    }

    fun isLoggedIn() = AppContainer2.instance.isLoggedIn()

    /** Asks the screen to confirm the log-out (see ProfileEventCollector). */
    fun showLogoutConfirmDialog() {
        viewModelScope.launch { mutableEvents.emit(ProfileEvent.LogoutConfirm) }
    }
}
