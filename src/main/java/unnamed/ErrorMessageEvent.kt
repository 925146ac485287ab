/*
 * An error UI event whose equality and hash code depend only on its message text, so two events
 * with the same text compare equal.
 */
package unnamed

class ErrorMessageEvent(val message: String) : UiEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorMessageEvent) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "ErrorMassageEvent(message=$message)"
    }
}
