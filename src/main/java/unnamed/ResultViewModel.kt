package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ResultViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(ProFileUiState(null, false, 0))
    val state = mutableState.asStateFlow()
    /**
     * No replay and no buffer, so events emitted while nothing collects are dropped.
     */
    private val mutableEvents = MutableSharedFlow<ProFileEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * 刷新Profile信息
     */
    fun refreshProfileState() {
        val credits = OuterContentBinding.appContainer.userSession().credits()
        val isLogin = OuterContentBinding.appContainer.userSession().isLoggedIn()

        // update retries if the state changed concurrently, keeping every field except credits and
        // login status.
        mutableState.update {
            it.copy(
                userCredits = credits,
                isLogin = isLogin
            )
        }
    }
}
