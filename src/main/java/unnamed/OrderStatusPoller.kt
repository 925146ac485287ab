package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class OrderStatusPoller(
    private val viewModel: CheckoutViewModel,
    private val orderId: String
) {

    /**
     * Loops until orderStatus is 2 or 3 or the scope is cancelled; failed requests, status other
     * than 1, and any other orderStatus wait and retry.
     */
    suspend fun poll(scope: CoroutineScope) {
        while (scope.isActive) {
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
                            viewModel.events.emit(LoadingEvent(true))
                            viewModel.events.emit(ShowErrorMessage("Purchase Successful"))
                            return
                        }
                        3 -> {
                            viewModel.events.emit(LoadingEvent(false))
                            viewModel.events.emit(ShowErrorMessage("Purchase Failed"))
                            return
                        }
                        else -> {
                            // 其他状态，继续轮询
                        }
                    }
                }
            }
            // Interval is read on every pass, so a change applies to the next wait.
            delay(viewModel.purchaseState.value.pendingPollingIntervalMs)
        }
    }
    
}
