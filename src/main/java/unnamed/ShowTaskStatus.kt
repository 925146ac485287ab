package unnamed

/**
 * Counts default to zero and orderId to null when omitted.
 */
data class ShowTaskStatus(
    val status: Int,
    val pendingCount: Int = 0,
    val completedCount: Int = 0,
    val orderId: String? = null
) : TaskStatus()
