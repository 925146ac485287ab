/*
 * A UiEvent that carries a show-or-hide flag and an order id that may be null.
 */
package unnamed

data class ShowGenerating(val isShow: Boolean, val orderId: String?) : UiEvent()
