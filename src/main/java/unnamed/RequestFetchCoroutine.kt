package unnamed

import coil.EventListener as EventListener2

class RequestFetchCoroutine(
    val executor: ImageRequestExecutor,
    val fetchResult: SerializerKeyBase,
    val components: RequestComponents,
    val request: ImageRequest,
    val mappedData: Any?,
    val options: ImageRequestOptions,
    val eventListener: EventListener2,
) {
    /**
     * The cast throws ClassCastException unless fetchResult is a TypedSerializerKey; all other
     * arguments pass through unchanged.
     */
    suspend fun fetch(): Any = executor.execute(
        fetchResult as TypedSerializerKey,
        components,
        request,
        mappedData,
        options,
        eventListener
    )
}
