package unnamed

/** The splash's state: ready once base info is handled and no update is offered. */
data class BaseInfoState(val ready: Boolean, val hasUpdate: Boolean)
