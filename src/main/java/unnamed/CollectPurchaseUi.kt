package unnamed

suspend fun PurchaseDialogFragment.collectPurchaseUi() {
    // Suspends while events are collected; each event goes to PurchaseUiCollector.
    viewModel.events.collect(PurchaseUiCollector(this, 1))
    Reporter.report()
}
