package unnamed

/**
 * The one-off events of AIGenActivity, which GenerationViewModel emits and GenUiEventCollector
 * (kind 1) handles. ErrorEvent2 in the collector is this type.
 */
abstract class UiEvent

/** The report's thank-you dialog is shown (true) or closed (false). */
data class DialogVisibilityEvent(val isShow: Boolean) : UiEvent()
