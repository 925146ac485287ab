/*
 * Collects view model events into the purchase UI collector, suspending until cancelled.
 */
package unnamed

internal suspend fun PurchaseDialogFragment.collectPurchaseFlow() {
    val sharedFlow = viewModel.events
    sharedFlow.collect(PurchaseUiCollector(this, 0))
}
