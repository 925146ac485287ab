package unnamed

/**
 * Where an image's data came from.
 */
enum class DataOrigin {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
