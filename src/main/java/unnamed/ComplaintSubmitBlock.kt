package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The result screen's complaint submit (ActionDispatcher kind 4), run in the view model's scope.
 */
fun complaintSubmitBlock(
    orderId: String,
    typeId: Int,
    content: String?,
    viewModel: StateViewModel
): suspend CoroutineScope.() -> Unit = {
    viewModel.submitFeedback(orderId, typeId, content)
}
