package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Play purchase listener's callback (kind 8): a PurchaseSuccess is verified, a PurchaseFailure
 * is reported to the purchase dialog; both run in the view model's scope.
 */
class PurchaseCallback(
    private val viewModel: CheckoutViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val vm = viewModel
        val result = p0 as UiResult?
        when (result) {
            is PurchaseSuccess -> {
                // The event is logged before the job starts. The job runs in
                // viewModelScope, so it is cancelled together with the view model.
                Analytics.logEvent("ps")
                vm.viewModelScope.launch(
                    block = (PurchaseSuccessJob(vm, result, null) as suspend CoroutineScope.() -> Unit)
                )
            }
            is PurchaseFailure -> {
                Analytics.logEvent("pf")
                vm.viewModelScope.launch(
                    block = (PurchaseFailureJob(vm, result, null) as suspend CoroutineScope.() -> Unit)
                )
            }
            else -> {
                // A null result or any other result type is a programming error.
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
