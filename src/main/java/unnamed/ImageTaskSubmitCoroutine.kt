package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.net.request.ModelSelection
import com.weldevio.gengerator.net.request.TaskParams
import kotlinx.coroutines.launch

suspend fun GenerationViewModel.submitImageTask(context: Context) {
    val s      = stateFlow.value
    val tpl    = s.templateInfo ?: return
    val urls   = s.selectImageToVideoUrl
    val points = s.userBalance

    if (points < s.cost) {
        Analytics.logEvent("tmfb")
        events.emit(ShowInsufficientPointsEvent(points))
        return
    }

    // Only 1 or 2 local photos are ever demanded: a requiredCount of 0 becomes 1, and 5 becomes 2.
    val required = s.requiredCount.coerceIn(1, 2)
    if (urls.isNullOrEmpty()) {
        val localCount = s.selectUri?.size ?: 0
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
        // Reaching here means urls were empty and at least one local Uri passed the count check,
        // so selectUri is non-null.
        val uploaded = uploadAll(context, s.selectUri!!)
        if (!uploaded.isNullOrEmpty()) imageUrls.addAll(uploaded)
        events.emit(ShowImageUploadEvent(false))
    }

    if (imageUrls.isEmpty()) {
        events.emit(ErrorMessageEvent("Image upload failed. Please try again."))
        return
    }

    // State is read again because the upload suspended, so duration and model may have changed
    // meanwhile.
    val s2 = stateFlow.value
    val p  = s2.templateInfo?.params

    val params = TaskParams(
        promptImages = imageUrls,
        duration   = s2.duration,
        quantity   = p?.quantities?.firstOrNull(),
        ratio      = p?.ratios?.firstOrNull(),
        model      = s2.modeSelect?.let { ModelSelection(it.modelId) }
    )

    val (po, msg, code) = RepositoryProvider.getAiRepository()
        .createTask(tpl.templateId, params)
        .getOrElse { t ->
            Analytics.logEvent("tmctr", "f")
            events.emit(ShowImageUploadEvent(false))
            events.emit(ErrorMessageEvent(t.message ?: "Synthetic task creation failed"))
            return
        }

    // A code of 1 marks a successfully created task
    if (code == 1) {
        Analytics.logEvent("tmctr", "s")
        events.emit(ShowImageUploadEvent(false))

        val orderUid = po.orderUid

        events.emit(ShowGenerating(true, orderUid))

        val pollingConfig = stateFlow.value.templateInfo?.params?.pollingConfig
        // Both delays default to 5 seconds and are converted to milliseconds below, e.g. 5 becomes
        // 5000.
        val startSec = pollingConfig?.startDelay ?: 5
        val intervalSec = pollingConfig?.interval ?: 5
        Analytics.logEvent("tmadt", startSec.toString(), intervalSec.toString())

        // The poller runs in viewModelScope, so it continues after this function returns and stops
        // when the view model is cleared.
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
