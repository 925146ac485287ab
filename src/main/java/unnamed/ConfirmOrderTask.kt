package unnamed

import kotlinx.coroutines.CoroutineScope

/** Run when the checkout page reports a paid order: the order is polled until the server ends it. */
class ConfirmOrderTask(
    private val viewModel: CheckoutViewModel,
    private val orderId: String,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OrderStatusPoller(viewModel, orderId).poll(scope)
}
