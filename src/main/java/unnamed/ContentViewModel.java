/*
 * Keeps UI state in a MutableStateFlow that starts as ContentUiState(null, false). Writers update
 * mutableState, and observers read the same flow through the read-only state.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ContentViewModel extends ViewModel {
    public final MutableStateFlow<ContentUiState> mutableState = StateFlowKt.MutableStateFlow(new ContentUiState(null, false));
    public final StateFlow<ContentUiState> state = FlowKt.asStateFlow(mutableState);
}
