/*
 * Drives the feedback history screen from a single load. While the activity is at least started,
 * it collects the view model's state flow and passes each state to a render function. That flow
 * emits Loading, fetches the first chat history page, then emits Empty, Success or Error. Loading
 * turns the swipe spinner and the isLoading flag on. The other three states turn both off, and the
 * list states replace the adapter's data.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import com.weldevio.gengerator.net.response.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity

internal suspend fun WeldevioFeedbackHistoryActivity.collectFeedbackHistory() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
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

/**
 * The conversation as one list (its first page of 20, as the pager loads it): Loading, then Empty,
 * Success or Error. Each collection loads it again.
 */
internal val ChatMessagesViewModel.state: Flow<FeedbackHistoryUiState>
    get() = flow {
        emit(FeedbackHistoryUiState.Loading)
        val result = RepositoryProvider.customerServiceRepository().getChatHistory(20, 1)
        val items = result.getOrNull()?.data
        emit(
            when {
                // Both a failed call and a successful response with null data end up here. Only
                // the failure carries an exception message, so null data shows "Unknown error".
                items == null -> FeedbackHistoryUiState.Error(result.exceptionOrNull()?.message ?: "Unknown error")
                items.isEmpty() -> FeedbackHistoryUiState.Empty
                else -> FeedbackHistoryUiState.Success(items)
            }
        )
    }

internal fun WeldevioFeedbackHistoryActivity.renderLoading() {
    isLoading = true
    binding.swipeFeedback.isRefreshing = true
}

/**
 * Submits an empty list, which clears any rows shown before and stops the spinner.
 */
internal fun WeldevioFeedbackHistoryActivity.renderEmpty() = renderFeedbackList(emptyList())

internal fun WeldevioFeedbackHistoryActivity.renderFeedbackList(items: List<ChatMessage>) {
    isLoading = false
    binding.swipeFeedback.isRefreshing = false
    // PagingData.from wraps a fixed list, so the adapter gets exactly these items and loads no
    // further pages. The submission is tied to the activity's lifecycle.
    pagingAdapter.submitData(lifecycle, PagingData.from(items))
}

internal fun WeldevioFeedbackHistoryActivity.renderError(message: String) {
    isLoading = false
    binding.swipeFeedback.isRefreshing = false
    showToast(message)
}
