package unnamed

// Ends the loading state, then reports the rejected payment URL.
suspend fun reportInvalidPaymentUrl(viewModel: CheckoutViewModel) {
    // Collectors leave the loading state before the error arrives.
    viewModel._eventFlow.emit(SetLoading(false))
    viewModel._eventFlow.emit(ShowErrorMessage("Invalid payment URL"))
}
