/*
 * Wraps one image request as a coroutine body that runs it through the given loader and returns
 * the result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RequestSuspendLambda(
    private val imageLoader: ImageLoaderImpl,
    private val request: ImageRequest
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return imageLoader.executeRequest(request)
    }
}
