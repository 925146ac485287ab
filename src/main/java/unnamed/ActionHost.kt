package unnamed

/** A host whose one action a click performs (ClickDispatcher action 4). */
interface ActionHost {
    fun performAction()
}
