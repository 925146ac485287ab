package unnamed

/**
 * What the transport store bodies hand on: the client metrics being built (window, log source
 * list in payload, global metrics in handler, namespace in label), or a store in payload with its
 * scheduler in handler.
 */
class DataHolder {
    var window: Any? = null
    var payload: Any? = null
    var handler: Any? = null
    var label: String? = null
}
