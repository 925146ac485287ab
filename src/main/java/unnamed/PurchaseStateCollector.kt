package unnamed

import kotlinx.coroutines.CoroutineScope

/** Takes the purchase dialog's UI state to its views (PurchaseUiCollector kind 0). */
class PurchaseStateCollector(
    private val fragment: PurchaseDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.collect(PurchaseUiCollector(fragment, 0))
    }
}
