package unnamed

/**
 * A small step that a dialog runs by kind. Kind 2 is the credits dialog's confirm step, which
 * ActionDialog kind 0 runs before handing on to its callback; it has nothing of its own to do.
 */
class ConfirmStep(private val kind: Int) {
    fun perform() {
    }
}
