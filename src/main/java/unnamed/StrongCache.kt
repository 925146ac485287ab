package unnamed

/**
 * The strong memory cache: an LRU of at most maxSize bytes that hands what it evicts to [target],
 * the weak cache.
 */
class StrongCache(maxSize: Int, @JvmField val target: WeakCache) {
    @JvmField
    val cache = MemoryCacheLru(maxSize, this)
}
