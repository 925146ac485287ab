package unnamed

/**
 * Something that keeps an image loader's disk cache.
 */
interface CacheStore
