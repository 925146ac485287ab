package unnamed

/** What ResultViewModel asks the profile screen to show. */
sealed class ProFileEvent {
    /** The log-out request is running (show) or over. */
    data class LoadingToast(val show: Boolean) : ProFileEvent()
    data class TextToast(val message: String) : ProFileEvent()
    /** The log-out went through: the screen shows the logged-out state. */
    object DismissEvent : ProFileEvent()
    /** The log-out is to be confirmed first. */
    object LogoutConfirm : ProFileEvent()
}
