package unnamed

/**
 * A contextual registration of one serializer, used whatever the type arguments.
 */
class FixedContextualEntry(val serializer: Serializer<*>) : ContextualEntry()
