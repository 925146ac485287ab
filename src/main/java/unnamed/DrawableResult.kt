/*
 * Describes a successful image load as a drawable plus the request, data origin, cache keys and
 * two flags. equals and hashCode are written by hand so that comparison covers every field, with
 * dataSource compared by identity rather than by equals.
 */
package unnamed

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache

public class DrawableResult(
    public override val drawable: Drawable,
    public override val request: ImageRequest,
    @JvmField public val dataSource: DataOrigin,
    @JvmField public val memoryCacheKey: MemoryCache.Key?,
    @JvmField public val diskCacheKey: String?,
    @JvmField public val isSampled: Boolean,
    @JvmField public val isPlaceholderCached: Boolean,
) : ImageResult() {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DrawableResult) {
            return drawable == other.drawable &&
                request == other.request &&
                dataSource === other.dataSource &&
                memoryCacheKey == other.memoryCacheKey &&
                diskCacheKey == other.diskCacheKey &&
                isSampled == other.isSampled &&
                isPlaceholderCached == other.isPlaceholderCached
        }
        return false
    }

    override fun hashCode(): Int {
        var result: Int = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        // The last two fields are folded in through CommonUtils.combineHash and a final addition
        // instead of the 31 * result pattern used above.
        result = CommonUtils.combineHash(31 * result, 31, isSampled)
        return result + isPlaceholderCached.hashCode()
    }
}
