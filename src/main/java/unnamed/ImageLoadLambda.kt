package unnamed

import android.graphics.Bitmap

internal class ImageLoadLambda(
    private val request: ImageRequest,
    private val imageLoader: ImageLoaderImpl,
    private val size: Size2,
    private val eventListener: EventListener2,
    private val placeholderBitmap: Bitmap?,
) {

    suspend operator fun invoke(): Any {
        // Passes index 0, and whether a placeholder bitmap was supplied, rather than the bitmap
        // itself.
        return ImageRequestJob(
            request,
            imageLoader.interceptors,
            0,
            request,
            size,
            eventListener,
            placeholderBitmap != null
        ).execute(request)
    }
}
