package unnamed

/**
 * Makes the cache key of a request's data under the given options.
 */
interface CacheKeyFactory {
    fun cacheKey(key: Any, size: ImageRequestOptions): String
}
