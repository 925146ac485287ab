package unnamed

/** The guest-account check's outcome: 1 no polling needed, 2 polling, 3 polling ended. */
data class EventPayload(val type: Int)
