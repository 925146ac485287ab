/*
 * Loads push and global messages, records the push count as unread notifications and queues the
 * merged messages as popups, showing the first and keeping the rest pending.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class FetchListLambda(
    private val viewModel: MessageViewModel,
) {

    suspend operator fun invoke() {
        try {
            val pushMessages = viewModel.fetchPushMessages()
            val globalMessages = viewModel.fetchGlobalMessages()
            viewModel.uiState.value = viewModel.uiState.value.copy(
                unreadNotificationCount = pushMessages.size,
            )
            val merged = viewModel.mergeMessages(pushMessages, globalMessages)
            // With no merged messages the unread count is still updated, but the popup fields keep
            // their earlier values.
            if (merged.isEmpty()) return
            val uiState = viewModel.uiState
            val value = uiState.value
            val firstMessage = merged.first()
            val remainingMessages = merged.drop(1)
            uiState.value = value.copy(
                currentPopupMessage = firstMessage,
                pendingPopupMessages = remainingMessages,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
