/*
 * For each order uid in the list, in turn, requests generation history from the shared repository.
 * When the status is 1, the returned items go to the view model; other responses and failures
 * change nothing.
 */
package unnamed

import com.weldevio.gengerator.net.request.HistoryFilters

class HistoryFetchLambda(
    private val list: List<String>,
    private val viewModel: HistoryViewModel
) {
    suspend operator fun invoke() {
        list.forEach { prefix ->
            RepositoryProvider.getRepository()
                .getGenerationHistory(filters = HistoryFilters(orderUid = prefix))
                .onSuccess { response ->
                    if (response.status == 1) {
                        // A null data list becomes empty, so processHistoryItems still runs once
                        // for every successful response.
                        val items = response.data ?: emptyList()
                        viewModel.processHistoryItems(items)
                    } else {
                        // Failure details are read but not reported
                        response.msg
                    }
                }
                .onFailure { error ->
                    error.message
                }
        }
    }
}
