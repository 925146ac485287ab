/*
 * A UiEvent carrying an order id string.
 */
package unnamed

data class GenerateSuccess(val orderId: String) : UiEvent()
