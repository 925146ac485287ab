/*
 * One deletion event subtype that carries a single message string.
 */
package unnamed

data class DeleteAccountMessage(val message: String) : DeleteAccountEvent()
