package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class OrderStatusPoller(
    private val viewModel: CheckoutViewModel,
    private val orderId: String
) {

    /**
     * Loops until orderStatus is 2 or 3, the scope is cancelled or MAX_POLLS requests were made;
     * failed requests, status other than 1, and any other orderStatus wait and retry. An order
     * still open after the last request is reported as failed.
     */
    suspend fun poll(scope: CoroutineScope) {
        var polls = 0
        while (scope.isActive && polls++ < MAX_POLLS) {
            val result = RepositoryProvider.paymentRepository().getPaymentOrderStatus(orderId)

            if (result.isSuccess) {
                val (status, _, data) = result.getOrThrow()

                // status 1 代表成功
                if (status == 1) {
                    when (data.orderStatus) {
                        2 -> {
                            val auth = RepositoryProvider.authRepository()
                            // Account info is refreshed before the view model is told the purchase
                            // finished.
                            auth.getSafeAccountInfo()

                            viewModel.onPurchaseFinished()
                            viewModel.mutableEvents.emit(LoadingEvent(true))
                            viewModel.mutableEvents.emit(ShowErrorMessage("Purchase Successful"))
                            return
                        }
                        3 -> {
                            viewModel.mutableEvents.emit(LoadingEvent(false))
                            viewModel.mutableEvents.emit(ShowErrorMessage("Purchase Failed"))
                            return
                        }
                        else -> {
                            // 其他状态，继续轮询
                        }
                    }
                }
            }
            // Interval is read on every pass, so a change applies to the next wait.
            delay(viewModel.state.value.pendingPollingIntervalMs)
        }
        if (scope.isActive) {
            viewModel.mutableEvents.emit(LoadingEvent(false))
            viewModel.mutableEvents.emit(ShowErrorMessage("Purchase Failed"))
        }
    }

    companion object {
        /** At the default 3 s interval this waits about five minutes. */
        const val MAX_POLLS = 100
    }

}
