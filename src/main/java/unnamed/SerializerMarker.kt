package unnamed

/**
 * Marks the nested class that holds a class's serializer.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializerMarker
