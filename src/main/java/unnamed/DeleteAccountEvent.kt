package unnamed

/**
 * The delete-account screen's events in the design that UiEventCollector (kind 2) takes: the
 * account is gone, a message (DeleteAccountMessage), or the request is running.
 */
abstract class DeleteAccountEvent

object AccountDeleted : DeleteAccountEvent()

data class DeleteAccountLoading(val isLoading: Boolean) : DeleteAccountEvent()
