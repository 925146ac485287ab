/*
 * Holds every setting of one image load as an immutable value, using Coil's cache, precision and
 * scale types, OkHttp headers and coroutine dispatchers. equals compares all 28 properties.
 * hashCode folds almost all of them into a 31-based polynomial. Requests can therefore be
 * compared, or used as map and set keys, by content rather than by identity.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import coil.request.CachePolicy
import coil.size.Precision
import coil.size.Scale
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Headers

/**
 * Only target, placeholderResId, errorResId and fallbackDrawable may be null. Every other property
 * is always present.
 */
class ImageRequest(
    val context: Context,
    val data: Any,
    val target: ImageTarget?,
    val bitmapConfig: Bitmap.Config,
    val precision: Precision,
    val transformations: List<Any?>,
    val transitionFactory: TransitionFactory,
    val headers: Headers,
    val tags: Tags,
    val allowConversionToBitmap: Boolean,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val interceptorDispatcher: CoroutineDispatcher,
    val fetcherDispatcher: CoroutineDispatcher,
    val decoderDispatcher: CoroutineDispatcher,
    val transformationDispatcher: CoroutineDispatcher,
    val lifecycle: Lifecycle,
    val sizeResolver: ResultMapper,
    val scale: Scale,
    val defaults: Parameters,
    val placeholderResId: Int?,
    val errorResId: Int?,
    val fallbackDrawable: DrawableSource?,
    val parameters: ImageLoaderConfig
) {

    /**
     * The identity check returns early. After that, && stops at the first property that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequest &&
            context == other.context &&
            data == other.data &&
            target == other.target &&
            bitmapConfig == other.bitmapConfig &&
            precision == other.precision &&
            transformations == other.transformations &&
            transitionFactory == other.transitionFactory &&
            headers == other.headers &&
            tags == other.tags &&
            allowConversionToBitmap == other.allowConversionToBitmap &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            interceptorDispatcher == other.interceptorDispatcher &&
            fetcherDispatcher == other.fetcherDispatcher &&
            decoderDispatcher == other.decoderDispatcher &&
            transformationDispatcher == other.transformationDispatcher &&
            placeholderResId == other.placeholderResId &&
            errorResId == other.errorResId &&
            lifecycle == other.lifecycle &&
            sizeResolver == other.sizeResolver &&
            scale == other.scale &&
            defaults == other.defaults &&
            fallbackDrawable == other.fallbackDrawable &&
            parameters == other.parameters
    }

    /**
     * fallbackDrawable takes part in equals but not here. Leaving a property out of the hash still
     * gives equal requests equal hashes; it only makes more unequal requests collide. Int overflow
     * wraps silently, which is expected for hashing.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        // A null target contributes 0, so it still takes up its slot in the polynomial.
        result = 31 * result + (target?.hashCode() ?: 0)
        // Wider multipliers keep the slots of values that are always null.
        result = 923521 * result + bitmapConfig.hashCode()
        // 961 is 31², which is the same as one 31-step with a zero added, followed by a second
        // 31-step. Likewise, 923521 is 31⁴ and 29791 is 31³.
        result = 961 * result + precision.hashCode()
        result = 29791 * result + transformations.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + headers.hashCode()
        // The hash uses the wrapped tags value, while equals compares the Tags objects themselves.
        result = 31 * result + tags.tags.hashCode()
        result = 31 * result + allowConversionToBitmap.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + interceptorDispatcher.hashCode()
        result = 31 * result + fetcherDispatcher.hashCode()
        result = 31 * result + decoderDispatcher.hashCode()
        result = 31 * result + transformationDispatcher.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        // Only the entries of defaults are hashed.
        result = 31 * result + defaults.entries.hashCode()
        result = 961 * result + (placeholderResId?.hashCode() ?: 0)
        result = 961 * result + (errorResId?.hashCode() ?: 0)
        // 28629151 is 31⁵: four zero-valued slots, then parameters.
        result = 28629151 * result + parameters.hashCode()
        return result
    }
}
