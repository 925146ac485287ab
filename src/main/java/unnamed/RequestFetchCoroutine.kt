/*
 * Holds the arguments of one fetch step and passes them to the executor when fetch runs;
 * fetchResult must be a TypedSerializerKey, or the cast throws ClassCastException.
 */
package unnamed

import coil.EventListener

class RequestFetchCoroutine(
    val executor: ImageRequestExecutor,
    val fetchResult: SerializerKeyBase,
    val components: RequestComponents,
    val request: ImageRequest,
    val mappedData: Any?,
    val options: ImageRequestOptions,
    val eventListener: EventListener,
) {
    suspend fun fetch(): Any = executor.execute(
        fetchResult as TypedSerializerKey,
        components,
        request,
        mappedData,
        options,
        eventListener
    )
}
