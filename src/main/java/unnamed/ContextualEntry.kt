package unnamed

/**
 * A contextual registration: either a fixed serializer or a provider of one.
 */
abstract class ContextualEntry
