package unnamed

/**
 * A DeleteAccountEvent that carries only a message string.
 */
data class ToaseMessage(val message: String) : DeleteAccountEvent()
