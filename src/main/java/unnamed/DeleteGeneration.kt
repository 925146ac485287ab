/*
 * Result UI event holding one order id; data-class equality compares only that id.
 */
package unnamed

data class DeleteGeneration(
    @JvmField val orderId: String
) : ResultUiEvent()
