package unnamed

import android.net.Uri
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity
import kotlinx.coroutines.CoroutineScope

/** Puts a picked image into the feedback form's slot [position] (see AddUriToSlot). */
class ImageUploadTask(
    private val viewModel: ChatViewModel,
    private val position: Int,
    private val uri: Uri,
    private val activity: WeldevioFeedbackAddActivity,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AddUriToSlot(viewModel, position, uri, activity)()
}
