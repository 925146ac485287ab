/*
 * Suspends while the view model's repository saves the given history item.
 */
package unnamed

import com.weldevio.gengerator.net.response.HistoryItem

class SaveHistoryItemLambda(private val viewModel: HistoryViewModel, private val item: HistoryItem) {
    suspend fun execute() {
        viewModel.repository.saveHistoryItem(item)
    }
}
