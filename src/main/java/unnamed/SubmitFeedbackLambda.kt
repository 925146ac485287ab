/*
 * Submits a complaint for an order and reports every outcome as a ShowErrorMessageEvent; only
 * status 1 with true data also reloads the complaint status.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** 提交订单投诉，并把结果通过事件流发给界面。 */
internal suspend fun StateViewModel.submitFeedback(orderId: String, type: Int, content: String?) {
    RepositoryProvider.customerServiceRepository().submitComplaint(orderId, type, content)
        .onSuccess {
            if (it.status == 1 && it.data) {
                mutableEvents.emit(ShowErrorMessageEvent("Feedback successful"))
                // This is launched separately, so the function returns without waiting for the
                // reload.
                viewModelScope.launch { ComplaintStatusLoader(this@submitFeedback, orderId).load() }
            } else {
                mutableEvents.emit(ShowErrorMessageEvent(it.msg))
            }
        }
        .onFailure {
            mutableEvents.emit(ShowErrorMessageEvent(it.message ?: "Feedback Failed"))
        }
}
