package unnamed

import kotlinx.coroutines.CoroutineScope

/** Run when the checkout page was cancelled: the checkout state is reset and the dialog told so. */
class PaymentCanceledTask(
    private val viewModel: CheckoutViewModel,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetState()
        viewModel.mutableEvents.emit(ShowErrorMessage("Payment cancelled"))
    }
}
