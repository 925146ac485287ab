package unnamed

import com.weldevio.gengerator.net.response.InitPaymentData

suspend fun emitCheckoutUrl(viewModel: CheckoutViewModel, checkoutUrl: String, data: InitPaymentData) {
    // The dialog opens the checkout page for this order; it is polled once the page closes.
    viewModel.mutableEvents.emit(ExecutePayment(url = checkoutUrl, data = data))
}
