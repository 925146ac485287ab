/*
 * Submits an image-to-video task using the view model's current state. It checks the point balance
 * and the photo count, and uploads local images when no remote URLs are selected. It then asks the
 * AI repository to create the task. Each failure emits an event and stops. On success it launches
 * status polling in viewModelScope, so polling keeps going after this call returns.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.net.request.ModelSelection
import com.weldevio.gengerator.net.request.TaskParams
import kotlinx.coroutines.launch

suspend fun GenerationViewModel.submitImageTask(context: Context) {
    val state    = stateFlow.value
    val template = state.templateInfo ?: return
    val urls     = state.selectImageToVideoUrl
    val points   = state.userBalance

    if (points < state.cost) {
        Analytics.logEvent("tmfb")
        events.emit(ShowInsufficientPointsEvent(points))
        return
    }

    // The requirement is clamped to 1..2, so a state value of 0 still demands one photo and 5
    // demands two.
    val required = state.requiredCount.coerceIn(1, 2)
    if (urls.isNullOrEmpty()) {
        val localCount = state.selectUri?.size ?: 0
        if (localCount < required) {
            val missing = required - localCount
            events.emit(ErrorMessageEvent("Please add $missing more photo(s) ($required required)"))
            return
        }
    }

    Analytics.logEvent("tmcts")

    val imageUrls = mutableListOf<String>()
    if (!urls.isNullOrEmpty()) {
        imageUrls.addAll(urls)
    } else {
        events.emit(ShowImageUploadEvent(true))
        // The non-null assertion relies on the check above: with no URLs, localCount reached at
        // least one, so selectUri was non-null.
        val uploaded = uploadAll(context, state.selectUri!!)
        if (!uploaded.isNullOrEmpty()) imageUrls.addAll(uploaded)
        events.emit(ShowImageUploadEvent(false))
    }

    if (imageUrls.isEmpty()) {
        events.emit(ErrorMessageEvent("Image upload failed. Please try again."))
        return
    }

    // State is read again after the upload suspended, so duration and model pick up changes made
    // during the upload.
    val latestState = stateFlow.value
    val templateParams = latestState.templateInfo?.params

    val params = TaskParams(
        promptImages = imageUrls,
        duration   = latestState.duration,
        quantity   = templateParams?.quantities?.firstOrNull(),
        ratio      = templateParams?.ratios?.firstOrNull(),
        model      = latestState.modeSelect?.let { ModelSelection(it.modelId) }
    )

    val (task, msg, code) = RepositoryProvider.getAiRepository()
        .createTask(template.templateId, params)
        .getOrElse { error ->
            Analytics.logEvent("tmctr", "f")
            events.emit(ShowImageUploadEvent(false))
            events.emit(ErrorMessageEvent(error.message ?: "Synthetic task creation failed"))
            return
        }

    // A code of 1 marks a successfully created task
    if (code == 1) {
        Analytics.logEvent("tmctr", "s")
        events.emit(ShowImageUploadEvent(false))

        val orderUid = task.orderUid

        events.emit(ShowGenerating(true, orderUid))

        val pollingConfig = stateFlow.value.templateInfo?.params?.pollingConfig
        // Missing polling config defaults both values to 5, which becomes 5000 ms below.
        val startSec = pollingConfig?.startDelay ?: 5
        val intervalSec = pollingConfig?.interval ?: 5
        Analytics.logEvent("tmadt", startSec.toString(), intervalSec.toString())

        viewModelScope.launch {
                pollOrderStatus(
                    orderId = orderUid,
                    viewModel = this@submitImageTask,
                    scope = this,
                    initialDelayMs = startSec * 1000L,
                    intervalMs = intervalSec * 1000L
                )
        }

    } else {
        Analytics.logEvent("tmctr", "f")
        events.emit(ShowImageUploadEvent(false))
        events.emit(ErrorMessageEvent(msg))
    }
}
