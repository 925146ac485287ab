/*
 * Holds the result screen's state in a StateFlow and sends one-off UI events through a SharedFlow,
 * each exposed read-only. Creating the view model launches its init work in viewModelScope.
 * loadHistory fetches one generation-history entry and wraps its result events between a
 * loading-on and a loading-off event.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.weldevio.gengerator.net.request.HistoryFilters
import kotlinx.coroutines.launch

class StateViewModel : ViewModel() {

    val mutableState = MutableStateFlow(ResultUiState(null, false, false, false, null, null))
    val state: StateFlow<ResultUiState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until the current collectors take each event, and an
     * event sent with no collector is lost.
     */
    val mutableEvents = MutableSharedFlow<ResultUiEvent>()
    val events: SharedFlow<ResultUiEvent> = mutableEvents.asSharedFlow()

    /**
     * Loads the order (history filter orderUid) into the state and sets the buttons from its
     * status: done gives 1, failed 2, in progress 0; a failed load gives 3.
     */
    suspend fun loadHistory(orderId: String) {
        mutableEvents.emit(ResultLoadingEvent(true))
        RepositoryProvider.aiRepository().getGenerationHistory(filters = HistoryFilters(orderUid = orderId))
            .onSuccess { response ->
                val item = response.data?.firstOrNull()
                // An empty or null data list takes the error path even when the status is 1.
                if (response.status == 1 && item != null) {
                    mutableState.update { it.copy(historyItem = item) }
                    // For example, item status 3 gives button state 2, and any status other than 2
                    // or 3 gives 0.
                    mutableEvents.emit(ButtonStateEvent(when (item.status) { 2 -> 1; 3 -> 2; else -> 0 }))
                } else {
                    mutableEvents.emit(ButtonStateEvent(3))
                    mutableEvents.emit(ShowErrorMessageEvent(response.msg))
                }
            }
            .onFailure {
                mutableEvents.emit(ButtonStateEvent(3))
                mutableEvents.emit(ShowErrorMessageEvent(it.message ?: "Load failed"))
            }
        mutableEvents.emit(ResultLoadingEvent(false))
    }

    init {
        viewModelScope.launch {
            StateViewModelInitLambda(this@StateViewModel).execute()
        }
    }

}
