package unnamed

import android.content.Context
import coil.memory.MemoryCache

/**
 * Makes an image loader's memory cache: Coil's default one, sized from the context's memory class.
 */
class MemoryCacheFactory(private val context: Context) {
    fun create(): MemoryCache = MemoryCache.Builder(context).build()
}
