package unnamed

/**
 * Thrown for a request whose data is null; the request then fails with its error drawable.
 */
class NullRequestDataException(message: String) : RuntimeException(message)
