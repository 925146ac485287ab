package unnamed

/**
 * Descriptor of an array whose elements are described by elementDescriptor.
 */
class ArrayDescriptor(val elementDescriptor: TypeDescriptor, val kind: Int) : TypeDescriptor
