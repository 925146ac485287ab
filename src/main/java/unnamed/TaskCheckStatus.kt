package unnamed

/** ShowTaskStatus.status values that TaskStatusPoller reports. */
object TaskCheckStatus {
    /** Polling the unfinished orders. */
    const val START_CHECKING = 0

    /** An order finished in the last poll; its id comes with the event. */
    const val PROCESS_SUCCEED = 1

    /** Every order is done; polling stopped. */
    const val PROCESS_FINISHED = 2
}

/** NetworkStateEmitter's event: true when the device has no connection. */
data class NetworkStateEvent(val isDisconnected: Boolean) : MainEvent
