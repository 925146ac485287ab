/*
 * Rebuilds messages from generation history filtered by status 1, then restarts polling. Polling
 * restarts only when the response status is 1 and at least one order ID was collected. An empty
 * history leaves messages cleared and the old job still running.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.net.request.HistoryFilters
import kotlinx.coroutines.launch

internal suspend fun MessageViewModel.loadOrderHistory(orderId: String? = null) {
    val taskRepository = RepositoryProvider.aiRepository()
    val orderRequest = HistoryFilters(
        status = 1,
    )
    taskRepository.getGenerationHistory(filters = orderRequest).onSuccess { orderHistory ->
        if (orderHistory.status == 1) {
            messages.clear()
            orderHistory.data?.forEach { bean ->
                messages.add(bean.orderUid)
            }

            if (messages.isNotEmpty()) {
                // Just add at the end
                orderId?.let {
                    if (it.isNotEmpty()) {
                        if (!messages.contains(it)) {
                            messages.add(it)
                        }
                    }
                }
                pageIndex = 0
                // Cancelling before relaunching keeps messageJob pointing at the single current
                // poller.
                messageJob?.cancel()
                messageJob = viewModelScope.launch {
                    TaskStatusPoller(this@loadOrderHistory)(this)
                }
            }
        }
    }
}
