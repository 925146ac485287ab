package unnamed

/** Holds the action that a click runs (ClickDispatcher's default action). */
class ClickActionHolder(@JvmField val action: () -> Unit)
