/*
 * Loads the template list for one list type and reports the outcome as view model events. A
 * loading-true event goes out first, and every path emits loading-false before its final event. On
 * status 1 with a template in the first category, ImageToVideo pairs that template with the result
 * images of the current history item's first task. Otherwise an error event carries the response
 * message or the failure text.
 */
package unnamed

import com.weldevio.gengerator.net.response.firstTaskResultData

class TemplateLoadLambda(
    private val viewModel: StateViewModel,
    private val listType: Int
) {
    suspend operator fun invoke() {
        viewModel.mutableEvents.emit(ResultLoadingEvent(true))
        val result = RepositoryProvider.getRepository().getTemplateList(listOf(listType))
        result.onSuccess { resp ->
            val data = resp.data?.filterNotNull()
            if (resp.status == 1 && !data.isNullOrEmpty()) {
                val firstCategory = data.firstOrNull()
                val firstTemplate = firstCategory?.templateInfo?.firstOrNull()
                if (firstTemplate != null) {
                    val pickerState = viewModel.mutableState.value
                    val resultData = pickerState.historyItem?.firstTaskResultData()
                    // A missing history item or missing result data gives an empty image list, and
                    // the event is still sent.
                    val images = resultData?.resultImages ?: emptyList()
                    viewModel.mutableEvents.emit(ResultLoadingEvent(false))
                    viewModel.mutableEvents.emit(ImageToVideo(firstTemplate, images))
                } else {
                    // No templates found
                    viewModel.mutableEvents.emit(ResultLoadingEvent(false))
                    viewModel.mutableEvents.emit(ShowErrorMessageEvent(resp.msg))
                }
            } else {
                // Non-success status or no categories
                viewModel.mutableEvents.emit(ResultLoadingEvent(false))
                viewModel.mutableEvents.emit(ShowErrorMessageEvent(resp.msg))
            }
        }.onFailure { error ->
            viewModel.mutableEvents.emit(ResultLoadingEvent(false))
            viewModel.mutableEvents.emit(ShowErrorMessageEvent(error.message ?: "No template found"))
        }
    }
}
