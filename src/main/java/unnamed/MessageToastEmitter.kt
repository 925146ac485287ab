/*
 * Emits a loading-off event and then the error message, in that order, to the checkout view
 * model's events.
 */
package unnamed

class MessageToastEmitter(private val viewModel: CheckoutViewModel, private val msg: String) {
    suspend fun emit() {
        viewModel.mutableEvents.emit(LoadingEvent(false))
        viewModel.mutableEvents.emit(ShowErrorMessage(msg))
    }
}
