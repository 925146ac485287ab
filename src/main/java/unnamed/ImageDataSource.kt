package unnamed

/**
 * Where an image's data came from.
 */
enum class ImageDataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
