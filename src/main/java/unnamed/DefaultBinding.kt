package unnamed

/**
 * Default of ClassBinding.with: no serializer class is named.
 */
class DefaultBinding
