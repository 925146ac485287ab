package unnamed

/** A client whose service connection is to be released (run as DispatchTask kind 9). */
class ClientCleanupTask(@JvmField val client: Any?)
