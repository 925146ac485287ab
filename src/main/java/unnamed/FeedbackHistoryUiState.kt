package unnamed

import com.weldevio.gengerator.net.response.ChatMessage

/** What the feedback history shows: loading, nothing yet, the messages, or a failure. */
sealed class FeedbackHistoryUiState {
    object Loading : FeedbackHistoryUiState()
    object Empty : FeedbackHistoryUiState()
    data class Success(val items: List<ChatMessage>) : FeedbackHistoryUiState()
    data class Error(val message: String) : FeedbackHistoryUiState()
}
