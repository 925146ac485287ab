package unnamed

/**
 * What ChatViewModel tells the feedback add screen while it sends: the upload and send steps and
 * their outcome. [data] is the text the screen shows for it.
 */
sealed class ChatUiEvent(val data: String) {
    /** Runs [block] when the send succeeded. */
    inline fun onSuccess(block: (ChatUiEvent) -> Unit) {
        if (this is ResetInputEvent) block(this)
    }

    /** Runs [block] when the files start uploading. */
    inline fun onLoading(block: (ChatUiEvent) -> Unit) {
        if (this is LoadingStateEvent && show) block(this)
    }

    /** Runs [block] for a message to the user: a refusal, a failure or a rejected file. */
    inline fun onFailed(block: (ChatUiEvent) -> Unit) {
        if (this is ToastMessage) block(this)
    }
}

/** The attachments upload (true) or have finished uploading (false). */
class LoadingStateEvent(val show: Boolean) : ChatUiEvent(if (show) "Uploading files..." else "")

/** The message is being sent (true) or the send has ended (false). */
class BusyStateEvent(val busy: Boolean) : ChatUiEvent("")

class ToastMessage(val message: String) : ChatUiEvent(message)

/** The message reached the server: the form is done with. */
object ResetInputEvent : ChatUiEvent("Submission successful")
