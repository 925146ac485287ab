package unnamed

/**
 * Marks a class whose serializer is the polymorphic one.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializableMarker
