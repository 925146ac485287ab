package unnamed

/**
 * Describes the shape of a serialized type.
 */
interface TypeDescriptor
