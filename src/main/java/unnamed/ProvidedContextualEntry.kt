package unnamed

/**
 * A contextual registration whose serializer the provider builds from the type arguments.
 */
class ProvidedContextualEntry(val provider: Function1<*, *>) : ContextualEntry()
