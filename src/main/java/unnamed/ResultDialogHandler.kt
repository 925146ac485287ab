/*
 * Deletes the history entry of the order the result screen shows.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity
import kotlinx.coroutines.launch

/**
 * The result screen's dialog actions: kind 0 deletes the order shown.
 */
class ResultDialogHandler(
    private val activity: WeldevioGenResultActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        // orderId is read when the action runs, not when the handler is built.
        val orderId = activity.orderId
        // deleteHistory suspends, so it runs in viewModelScope.
        vm.viewModelScope.launch {
            vm.deleteHistory(orderId)
        }
    }
}
