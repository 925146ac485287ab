package unnamed

/**
 * The result screen's one-off events, handled by ResultUiCollector.
 */
sealed class UiEvent2

/**
 * The order's state for the buttons: 0 processing, 1 done, 2 or 3 failed.
 */
data class ButtonStateEvent(@JvmField val status: Int) : UiEvent2()

data class LoadingEvent2(@JvmField val show: Boolean) : UiEvent2()
