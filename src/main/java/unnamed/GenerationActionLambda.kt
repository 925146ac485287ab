/*
 * One lambda class whose kind picks the action for a WeldevioGenerationActivity. Kind 0 builds the
 * history adapter, and kind 1 retries loading it. Any other kind syncs the pending order ids and
 * the polling job with the adapter's current items.
 */
package unnamed

import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class GenerationActionLambda(
    private val activity: WeldevioGenerationActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return GenerationHistoryAdapter(ActivityCallback(activity, 2))
            }

            1 -> {
                activity.historyAdapter().retry()
                return Unit
            }

            else -> {
                val viewModel = activity.viewModel
                // Order ids of items whose status is still in progress
                val unfinished = activity.historyAdapter().snapshot().filter {
                    (it?.status == 0) || (it?.status == 1) || (it?.status == 4) || (it?.status == 5) || (it?.status == 6)
                }.mapNotNull { it?.orderUid }.toSet()
                viewModel.pendingOrderUids.apply {
                    clear()
                    addAll(unfinished)
                }
                if (unfinished.isEmpty()) {
                    viewModel.job?.cancel()
                } else {
                    // A poll job is launched only when none is active, so repeated calls do not
                    // start duplicates; a finished or cancelled job is replaced. The later post is
                    // skipped once the activity is destroyed.
                    if (viewModel.job?.isActive != true) {
                        viewModel.job?.cancel()
                        viewModel.job = viewModel.viewModelScope.launch(block = PendingOrderPollLambda(viewModel))
                    }
                }
                if (!activity.isDestroyed) activity.binding.root.post(
                    GenerationViewRunnable(activity, 3)
                )
                return Unit
            }
        }
    }
}
