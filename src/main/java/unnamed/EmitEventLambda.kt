/*
 * Emits UpPurchaseDialogStatus(3) on the checkout view model's event flow, suspending while emit
 * waits.
 */
package unnamed

internal class EmitEventLambda(
    private val viewModel: CheckoutViewModel,
) {

    suspend operator fun invoke() {
        viewModel.mutableEvents.emit(UpPurchaseDialogStatus(3))
    }
}
