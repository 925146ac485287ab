/*
 * Returns either a memory cache or the process-wide disk cache when invoked, depending on `type`.
 * Type 0 always builds a new memory cache through `MemoryCacheFactory`. Any other value returns
 * the disk cache stored in `DiskCacheSingleton`, and creates and stores it on the first call. The
 * disk cache lives in an "image_cache" folder under the app cache directory, and its size comes
 * from the volume that folder is on.
 */
package unnamed

import android.os.StatFs
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

class CacheFactory(
    val settings: ContextHolder,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> return MemoryCacheFactory(settings.context).create()
            else -> {
                val context = settings.context
                var diskCache: DiskCache?
                synchronized(DiskCacheSingleton) {
                    diskCache = DiskCacheSingleton.diskCache
                    if (diskCache == null) {
                        val fileSystem = FileSystem.SYSTEM
                        val cleanupDispatcher = Dispatchers.IO
                        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                        cacheDir.mkdirs()
                        val directory: Path? = cacheDir.resolve("image_cache").toOkioPath()
                        if (directory == null) {
                            throw IllegalStateException("directory == null")
                        }
                        // Size is a share of the volume's space, kept between 10 MB and 250 MB
                        val maxSizePercent = 0.02
                        val maxSize: Long
                        if (maxSizePercent > 0.0) {
                            var size = 10485760L
                            try {
                                val dir = directory.toFile()
                                dir.mkdir()
                                val stats = StatFs(dir.absolutePath)
                                // Two percent of the volume's total bytes, clamped to the bounds.
                                // An 8 GiB volume gives 8589934592 × 0.02 = 171798691 bytes, which
                                // is within range and kept. A 32 GiB volume gives 687194767 bytes,
                                // which is cut to 262144000.
                                size = (maxSizePercent * stats.blockCountLong * stats.blockSizeLong).toLong()
                                    .coerceIn(10485760L, 262144000L)
                            } catch (_: Exception) {
                            }
                            // If creating the folder or the `StatFs` call threw, the 10 MB
                            // starting value is kept.
                            maxSize = size
                        } else {
                            maxSize = 0L
                        }
                        val created = DiskCache(maxSize, cleanupDispatcher, fileSystem, directory)
                        DiskCacheSingleton.diskCache = created
                        diskCache = created
                    }
                }
                // Null only if the singleton was already set to null and creation threw, because
                // every successful path above assigns a non-null cache.
                return diskCache
            }
        }
    }
}

/** The context the image loader is built for. */
private val ContextHolder.context get() = value
