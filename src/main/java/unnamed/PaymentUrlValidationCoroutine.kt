package unnamed

// Ends the loading state, then reports the rejected payment URL.
suspend fun reportInvalidPaymentUrl(viewModel: CheckoutViewModel) {
    // Collectors leave the loading state before the error arrives.
    viewModel.mutableEvents.emit(LoadingEvent(false))
    viewModel.mutableEvents.emit(ShowErrorMessage("Invalid payment URL"))
}
