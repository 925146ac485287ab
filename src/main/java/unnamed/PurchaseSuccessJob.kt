package unnamed

import kotlinx.coroutines.CoroutineScope

/** Run when Play reports a purchase: it is verified with the server (see PurchaseSaveBlock). */
class PurchaseSuccessJob(
    private val viewModel: CheckoutViewModel,
    private val result: PurchaseSuccess,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmitThenLaunchLambda(viewModel, result)()
}

/** Run when Play reports no purchase: the dialog is told that the purchase did not go through. */
class PurchaseFailureJob(
    private val viewModel: CheckoutViewModel,
    private val result: PurchaseFailure,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmitEventLambda(viewModel)()
        emitFailure(viewModel, result)
    }
}
