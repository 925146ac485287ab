package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun StateViewModel.rateOrder(orderId: String, satisfy: Double) {
    val result = AppContainer.customerServiceRepository().rateOrder(orderId, satisfy)
    // A rejected or failed submit leaves state unchanged and only emits an error event.
    result.onSuccess { response ->
        if (response.code == 1) {
            if (response.flag) {
                // Only an exact 5.0 closes the rating dialog. Every other score closes the
                // feedback dialog instead.
                if (satisfy == 5.0) {
                    _state.update {
                        it.copy(
                            showRatingDialog = false
                        )
                    }
                } else {
                    _state.update {
                        it.copy(
                            showFeedbackDialog = false
                        )
                    }
                }
            } else {
                _events.emit(StateEvent.ShowErrorMessageEvent(response.message))
            }
        } else {
            _events.emit(StateEvent.ShowErrorMessageEvent(response.message))
        }
    }
    result.onFailure { e ->
        _events.emit(StateEvent.ShowErrorMessageEvent(e.message ?: "Submit Failed"))
    }
}
