package unnamed

import android.content.Context
import coil.request.CachePolicy

/**
 * Copies a request for changes: defaults replaces the loader defaults it carries, and a null
 * diskCachePolicy takes the policy from those defaults.
 */
class ImageRequestBuilder(private val request: ImageRequest, private val context: Context) {
    var defaults: ImageLoaderConfig = request.parameters
    var diskCachePolicy: CachePolicy? = request.diskCachePolicy

    fun build(): ImageRequest {
        val r = request
        return ImageRequest(
            context, r.data, r.target, r.bitmapConfig, r.precision, r.transformations, r.transitionFactory,
            r.headers, r.tags, r.allowConversionToBitmap, r.allowHardware, r.allowRgb565,
            r.premultipliedAlpha, r.memoryCachePolicy, diskCachePolicy ?: defaults.diskCachePolicy,
            r.networkCachePolicy, r.interceptorDispatcher, r.fetcherDispatcher, r.decoderDispatcher,
            r.transformationDispatcher, r.lifecycle, r.sizeResolver, r.scale, r.defaults,
            r.placeholderResId, r.errorResId, r.fallbackDrawable, defaults
        )
    }
}
