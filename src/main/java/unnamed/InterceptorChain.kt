package unnamed

import coil.EventListener

/**
 * One step of a request's interceptor chain: execute hands the request to the interceptor at index,
 * with the chain's next step. The request executor ends the chain and makes the result.
 */
class InterceptorChain(
    val initialRequest: ImageRequest,
    val interceptors: List<Any?>,
    val index: Int,
    val request: ImageRequest,
    val size: Size,
    val eventListener: EventListener,
    val isPlaceholderCached: Boolean
) {
    suspend fun execute(request: ImageRequest): ImageResult {
        val next = InterceptorChain(initialRequest, interceptors, index + 1, request, size, eventListener, isPlaceholderCached)
        return (interceptors[index] as ImageRequestExecutor).intercept(next)
    }
}
