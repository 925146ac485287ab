/*
 * Main event with a task status, counts defaulting to zero and an optional order id.
 */
package unnamed

data class ShowTaskStatus(
    val status: Int,
    val unfinishedCount: Int = 0,
    val finishedCount: Int = 0,
    val orderId: String? = null
) : MainEvent
