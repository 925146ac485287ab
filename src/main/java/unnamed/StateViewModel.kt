package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StateViewModel : ViewModel() {

    /**
     * Starts with no result and every flag false.
     */
    val mutableState = MutableStateFlow(ResultUiState(null, false, false, false, null, null))
    val state: StateFlow<ResultUiState> = mutableState.asStateFlow()

    /**
     * Without replay, events emitted while nothing collects are dropped.
     */
    val mutableEvents = MutableSharedFlow<ResultUiEvent>()
    val events: SharedFlow<ResultUiEvent> = mutableEvents.asSharedFlow()

    init {
        // Runs once per instance and is cancelled when the view model is cleared.
        viewModelScope.launch {
            StateViewModelInitLambda(this@StateViewModel).execute()
        }
    }

}
