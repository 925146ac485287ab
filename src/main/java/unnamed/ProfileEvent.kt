package unnamed

/** What ResultViewModel asks the profile screen to show. */
sealed class ProfileEvent {
    /** The log-out request is running (show) or over. */
    data class LoadingToast(val show: Boolean) : ProfileEvent()
    data class TextToast(val message: String) : ProfileEvent()
    /** The log-out went through: the screen shows the logged-out state. */
    object DismissEvent : ProfileEvent()
    /** The log-out is to be confirmed first. */
    object LogoutConfirm : ProfileEvent()
}
