/*
 * A UiEvent carrying a toast message with value equality: two instances are equal exactly when
 * their message strings match, and the hash is the message's hash.
 */
package unnamed

class GenerationToastMessage(message: String) : UiEvent() {
    val message: String = message

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GenerationToastMessage) {
            if (message != other.message) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "ToastMessage(message=$message)"
    }
}
