package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteAccountViewModel : ViewModel() {
  /**
   * With no replay, events emitted while nobody collects are lost.
   */
  val _event = MutableSharedFlow<Any?>()
  val event = _event.asSharedFlow()

  /** The delete-account screen: request running, its error, and whether the account is gone. */
  val _uiState = MutableStateFlow(DeleteAccountUiState())
  val uiState = _uiState.asStateFlow()

  fun setDeleteCheck1(checked: Boolean) = _uiState.update { it.copy(check1 = checked) }

  fun setDeleteCheck2(checked: Boolean) = _uiState.update { it.copy(check2 = checked) }

  /** Deletes the account; only with both boxes ticked, and not while a request runs. */
  fun deleteAccount() {
    val state = _uiState.value
    if (!state.check1 || !state.check2 || state.isLoading) return
    viewModelScope.launch { DeleteAccountLambda(this@DeleteAccountViewModel, SessionStore.getAppContext())(this) }
  }

  fun clearError() = _uiState.update { it.copy(error = null) }
}

data class DeleteAccountUiState(
  val isLoading: Boolean = false,
  val error: DeleteAccountError? = null,
  val isSuccess: Boolean = false,
  val check1: Boolean = false,
  val check2: Boolean = false,
)

/** A refused or failed deletion: the message to show and the server's status (-1 when no answer came). */
data class DeleteAccountError(val msg: String, val code: Int)
