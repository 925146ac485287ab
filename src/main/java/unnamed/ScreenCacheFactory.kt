/*
 * Reports a square size whose side is the longer screen dimension in pixels, so a 1080×2400
 * display gives 2400×2400. Equality and hashing depend only on the context.
 */
package unnamed

import android.content.Context

class ScreenCacheFactory(val context: Context) : ResultMapper {
    override suspend fun awaitSize(): Size {
        val display = context.resources.displayMetrics
        val size = maxOf(display.widthPixels, display.heightPixels)
        val dimension = PixelSize(size)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ScreenCacheFactory -> false
        context != other.context -> false
        else -> true
    }

    override fun hashCode(): Int = context.hashCode()
}
