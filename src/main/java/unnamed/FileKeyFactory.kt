package unnamed

import java.io.File

/**
 * Cache key of a File: its path, with its last-modified time appended when addLastModified is set
 * so that a changed file gets a new key.
 */
class FileKeyFactory(private val addLastModified: Boolean) : CacheKeyFactory {
    override fun cacheKey(key: Any, options: ImageRequestOptions): String {
        key as File
        return if (addLastModified) "${key.path}:${key.lastModified()}" else key.path
    }
}
