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
        val original = request
        return ImageRequest(
            context, original.data, original.target, original.bitmapConfig, original.precision, original.transformations, original.transitionFactory,
            original.headers, original.fetcherFactory, original.allowConversionToBitmap, original.allowHardware, original.allowRgb565,
            original.premultipliedAlpha, original.memoryCachePolicy, diskCachePolicy ?: defaults.diskCachePolicy,
            original.networkCachePolicy, original.interceptorDispatcher, original.fetcherDispatcher, original.decoderDispatcher,
            original.transformationDispatcher, original.lifecycle, original.sizeResolver, original.scale, original.defaults,
            original.placeholderResId, original.errorResId, original.fallbackDrawable, defaults
        )
    }
}
