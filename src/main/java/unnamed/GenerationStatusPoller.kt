/*
 * Polls the AI repository for one order's task status until it ends. It waits initialDelayMs first
 * and intervalMs between tries, and stops quietly once the given scope is inactive. Status 2 emits
 * GenerateSuccess and tracks an analytics event. Status 3 hides the generating indicator and shows
 * an error. Failed calls, result codes other than 1, missing items and other statuses all lead to
 * another poll.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun pollOrderStatus(
    orderId: String,
    viewModel: GenerationViewModel,
    scope: CoroutineScope,
    initialDelayMs: Long,
    intervalMs: Long
) {
    delay(initialDelayMs)
    if (!scope.isActive) return

    while (true) {
        val result =
            RepositoryProvider.aiRepository().getTaskStatus(listOf(orderId))
        result.onSuccess { response ->
            val (items, _, resultCode) = response
            if (resultCode == 1) {
                val matchedItem = items.find { it.orderUid == orderId }
                if (matchedItem != null) {
                    when (matchedItem.status) {
                        2 -> {
                            viewModel.events.emit(GenerateSuccess(orderId = matchedItem.orderUid))
                            Analytics.track("crtm", "c")
                            // A bare return inside a lambda only compiles when the lambda is
                            // inlined, so this exits pollOrderStatus itself and ends the loop.
                            return
                        }

                        3 -> {
                            viewModel.events.emit(ShowGenerating(false, null))
                            viewModel.events.emit(ErrorMessageEvent("Generation failed. Please try again."))
                            return
                        }
                    }
                }
            }
        }
        delay(intervalMs)
        if (!scope.isActive) return
    }
}
