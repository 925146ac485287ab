/*
 * Deletes one history entry through the repository, with loading events before and after the call.
 * Success with status 1 and data true emits DeleteGeneration; any other reply or failure emits an
 * error message.
 */
package unnamed

suspend fun StateViewModel.deleteHistory(orderId: String) {
    mutableEvents.emit(ResultLoadingEvent(true))
    RepositoryProvider.customerServiceRepository().deleteHistory(orderId).onSuccess { result ->
        when {
            result.status == 1 && result.data -> mutableEvents.emit(DeleteGeneration(orderId))
            else -> mutableEvents.emit(ShowErrorMessageEvent(result.msg))
        }
    }.onFailure { throwable ->
        mutableEvents.emit(ShowErrorMessageEvent(throwable.message ?: "Delete Generation Failed"))
    }
    mutableEvents.emit(ResultLoadingEvent(false))
}
