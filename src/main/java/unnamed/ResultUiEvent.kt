package unnamed

/**
 * The result screen's one-off events, handled by ResultUiCollector.
 */
sealed class ResultUiEvent

/**
 * The order's state for the buttons: 0 processing, 1 done, 2 or 3 failed.
 */
data class ButtonStateEvent(@JvmField val status: Int) : ResultUiEvent()

data class ResultLoadingEvent(@JvmField val show: Boolean) : ResultUiEvent()
