package unnamed

import android.graphics.drawable.Drawable

/**
 * The outcome of an image request: a [DrawableResult] when it loaded, an [ErrorResult] when it
 * failed.
 */
sealed class ImageResult {
    abstract val drawable: Drawable?

    abstract val request: ImageRequest
}
