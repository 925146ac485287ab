package unnamed

/**
 * Where an image's data came from.
 */
enum class DataSource2 {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
