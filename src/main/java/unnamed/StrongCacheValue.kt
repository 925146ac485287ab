package unnamed

import android.graphics.Bitmap

/**
 * A bitmap held by the strong memory cache, with its extras and its size in bytes.
 */
class StrongCacheValue(
    @JvmField val image: Bitmap,
    @JvmField val extras: Map<String, Any>,
    @JvmField val size: Int
)
