@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache
import coil.memory.RealWeakMemoryCache

/**
 * Coil's weak memory cache: keeps the bitmaps the strong cache evicts for as long as something
 * else still references them.
 */
class WeakCache {
    private val cache = RealWeakMemoryCache()

    fun put(key: MemoryCache.Key, image: Bitmap, extras: Map<String, Any>, size: Int) {
        cache.set(key, image, extras, size)
    }
}
