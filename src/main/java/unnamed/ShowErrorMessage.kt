/*
 * Checkout event carrying one error message string; equality compares the message.
 */
package unnamed

data class ShowErrorMessage(val message: String) : CheckoutEvent()
