/*
 * Starts an image request by building an interceptor chain at index 0 over the loader's
 * interceptors and running it with the request. The same request is passed in both request
 * positions, and the last argument records whether a placeholder bitmap exists.
 */
package unnamed

import android.graphics.Bitmap
import coil.EventListener
import kotlinx.coroutines.CoroutineScope

internal class ImageLoadLambda(
    private val request: ImageRequest,
    private val imageLoader: ImageLoaderImpl,
    private val size: Size,
    private val eventListener: EventListener,
    private val placeholderBitmap: Bitmap?,
) : suspend (CoroutineScope) -> ImageResult {

    override suspend fun invoke(scope: CoroutineScope): ImageResult {
        return InterceptorChain(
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
