package unnamed

import com.weldevio.gengerator.net.response.InitPaymentData

suspend fun emitCheckoutUrl(viewModel: CheckoutViewModel, checkoutUrl: String, data: InitPaymentData) {
    // The polling interval comes from the UI state at emit time.
    viewModel.events.emit(
        CheckoutEvent.OpenCheckoutUrl(
            url = checkoutUrl,
            tradeNo = data.tradeNo,
            pollingIntervalMs = viewModel.uiState.value.pendingPollingIntervalMs
        )
    )
}
