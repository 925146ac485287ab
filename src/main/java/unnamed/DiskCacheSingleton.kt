package unnamed

/**
 * The one disk cache of the process, made by the first CacheFactory that needs it; lock on this
 * object to read or set it.
 */
object DiskCacheSingleton {
    @JvmField
    var diskCache: DiskCache? = null
}
