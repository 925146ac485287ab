package unnamed

/**
 * Descriptor of kotlin.Nothing, which has no values.
 */
object NothingDescriptor : TypeDescriptor
