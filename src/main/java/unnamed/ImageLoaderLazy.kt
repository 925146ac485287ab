package unnamed

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache
import okhttp3.OkHttpClient

/**
 * The parts of the application's image loader, each built on first use: kind 0 the memory cache,
 * 1 the disk cache (image_cache in the cache directory), 2 the HTTP call factory.
 */
class ImageLoaderLazy(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> MemoryCache.Builder(context).build()
        1 -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
        else -> OkHttpClient()
    }
}
