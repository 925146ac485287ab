package unnamed

/**
 * Data class, so events with equal messages compare equal.
 */
data class ShowErrorMessageEvent(val message: String) : UiEvent()
