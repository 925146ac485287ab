package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity

internal suspend fun WeldevioFeedbackHistoryActivity.collectFeedbackHistory() {
    // Collection is cancelled when the activity drops below STARTED and starts again when it
    // returns. Nothing is rendered while it is stopped.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each state leads to exactly one render call.
        viewModel.state.collect { state ->
            when (state) {
                is FeedbackHistoryUiState.Loading -> {
                    renderLoading()
                }

                is FeedbackHistoryUiState.Empty -> {
                    renderEmpty()
                }

                is FeedbackHistoryUiState.Success -> {
                    renderFeedbackList(state.items)
                }

                is FeedbackHistoryUiState.Error -> {
                    renderError(state.message)
                }
            }
        }
    }
}
