/*
 * Polls the repository for the status of the pending orders in the view model and reports progress
 * as ShowTaskStatus events. It emits START_CHECKING first, then loops while the scope is active.
 * On each successful reply with code 1, it removes orders whose status is 2 or 3, counts status 2
 * as finished in pageIndex, and emits PROCESS_SUCCEED for the first newly finished order. While
 * orders remain, it waits 6 seconds and reports again. Once none remain, it waits 5 seconds, emits
 * PROCESS_FINISHED, cancels messageJob and returns.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TaskStatusPoller(private val viewModel: MessageViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(
            ShowTaskStatus(
                status = TaskCheckStatus.START_CHECKING,
                unfinishedCount = viewModel.messages.size,
                finishedCount = viewModel.pageIndex
            )
        )
        while (scope.isActive) {
            RepositoryProvider.getRepository()
                .getTaskStatus(viewModel.messages)
                .onSuccess { (list, _, code) ->
                    val uids = mutableListOf<String>()
                    // Any other code emits nothing and waits nothing, so the next request follows
                    // at once.
                    when (code) {
                        1 -> {
                            list.forEach {
                                // Status 3 drops an order without counting it; for example,
                                // replies with statuses 2, 3 and 1 remove two orders, add one to
                                // the finished count and keep one pending.
                                if (it.status == 2 || it.status == 3) {
                                    if (it.status == 2) {
                                        uids.add(it.orderUid)
                                        viewModel.pageIndex++
                                    }
                                    viewModel.messages.remove(it.orderUid)
                                }
                            }
                            if (uids.isNotEmpty()) {
                                viewModel.events.emit(
                                    ShowTaskStatus(
                                        status = TaskCheckStatus.PROCESS_SUCCEED,
                                        unfinishedCount = viewModel.messages.size,
                                        finishedCount = viewModel.pageIndex,
                                        orderId = uids.first()
                                    )
                                )
                            }
                            if (viewModel.messages.isNotEmpty()) {
                                delay(6000.milliseconds)
                                viewModel.events.emit(
                                    ShowTaskStatus(
                                        status = TaskCheckStatus.START_CHECKING,
                                        unfinishedCount = viewModel.messages.size,
                                        finishedCount = viewModel.pageIndex
                                    )
                                )
                            } else {
                                // Every pending order is done: report and stop polling
                                delay(5000.milliseconds)
                                viewModel.events.emit(ShowTaskStatus(TaskCheckStatus.PROCESS_FINISHED))
                                viewModel.messageJob?.cancel()
                                return
                            }
                        }
                    }
                }
                .onFailure {
                    delay(5000.milliseconds)
                }
        }
    }
}
