package unnamed

suspend fun PurchaseDialogFragment.collectPurchaseUi() {
    // Suspends while events are collected; each event goes to PurchaseUiCollector.
    // A SharedFlow's collect never returns: nothing runs after it.
    viewModel.events.collect(PurchaseUiCollector(this, 1))
}
