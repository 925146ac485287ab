package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The history screen's poll of its pending orders, run as the view model's job.
 */
fun PendingOrderPollLambda(viewModel: HistoryViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.pollTaskStatus(this)
}
