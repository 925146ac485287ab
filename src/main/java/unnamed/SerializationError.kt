package unnamed

/**
 * Thrown when a value cannot be serialized or deserialized.
 */
class SerializationError(message: String) : RuntimeException(message)
