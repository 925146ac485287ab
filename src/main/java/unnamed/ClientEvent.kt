package unnamed

/** Why the billing client logs a request's result. */
enum class ClientEvent {
    EXECUTE_ASYNC_TIMEOUT,
}
