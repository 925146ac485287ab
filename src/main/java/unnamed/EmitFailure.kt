/*
 * Ends the loading state, then emits the PurchaseFailure's message; any other result type throws
 * ClassCastException.
 */
package unnamed

suspend fun emitFailure(viewModel: CheckoutViewModel, result: UiResult) {
    with(viewModel.mutableEvents) {
        emit(LoadingEvent(false))
        emit(ShowErrorMessage((result as PurchaseFailure).message))
    }
}
