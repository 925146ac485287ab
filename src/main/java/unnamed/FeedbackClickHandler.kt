/*
 * Maps one click callback onto four feedback-screen actions, picked by the kind fixed at
 * construction: choosing a feedback type, sending the chat message, removing an attachment, or
 * opening the file picker for a tile.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity
import kotlinx.coroutines.launch

class FeedbackClickHandler(private val activity: WeldevioFeedbackAddActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            // The argument must be a FeedbackType; only its type value is forwarded.
            0 -> activity.viewModel.selectFeedbackType((it as FeedbackType).type)

            1 -> {
                val activity = this.activity
                val viewModel = activity.viewModel
                with(viewModel) {
                    // The send is a suspend call, so it runs in viewModelScope and is cancelled
                    // together with the view model.
                    viewModelScope.launch {
                        sendChatMessage(activity)
                    }
                }
            }

            // The argument must be the attachment's Uri.
            2 -> activity.viewModel.removeAttachment(it as Uri)

            else -> {
                // The argument must be the tile's Int position here; any other type throws
                // ClassCastException.
                activity.selectedPosition = it as Int
                // Limits the picker to images, videos and PDFs.
                activity.filePickerLauncher.launch(arrayOf("image/*", "video/*", "application/pdf"))
            }
        }
    }
}
