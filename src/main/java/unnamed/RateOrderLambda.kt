/*
 * Submits a satisfaction score for an order through the customer service repository, with the
 * loading flag raised around the call. The result then either marks the state finished with one of
 * two highlights or emits an error message event.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun StateViewModel.rateOrder(orderId: String, satisfy: Double) {
    // Loading is cleared before the result is inspected, so the flag drops on success, rejection
    // and failure alike.
    mutableState.update { it.copy(isLoading = true) }
    val result = RepositoryProvider.customerServiceRepository().rateOrder(orderId, satisfy)
    mutableState.update { it.copy(isLoading = false) }
    // Success needs both status 1 and a true data flag; any other reply shows the server's msg.
    result.onSuccess { response ->
        if (response.status == 1) {
            if (response.data) {
                // Only an exact 5.0 highlights the first button. Every other score highlights the
                // second; either way the order is rated.
                if (satisfy == 5.0) {
                    mutableState.update {
                        it.copy(
                            firstHighlight = true, isFinished = true
                        )
                    }
                } else {
                    mutableState.update {
                        it.copy(
                            secondHighlight = true, isFinished = true
                        )
                    }
                }
            } else {
                mutableEvents.emit(ShowErrorMessageEvent(response.msg))
            }
        } else {
            mutableEvents.emit(ShowErrorMessageEvent(response.msg))
        }
    }
    result.onFailure { e ->
        mutableEvents.emit(ShowErrorMessageEvent(e.message ?: "Submit Failed"))
    }
}
