/*
 * intercept builds one ImageRequestOptions from the request and the chain, passes the data through
 * each matching mapper, then calls fetch on the request's fetcherDispatcher. A TypedSerializerKey
 * from fetch goes to RequestFetchCoroutine on the decoderDispatcher. Any other fetch result is
 * already the LoadedDrawable that becomes the DrawableResult.
 */
package unnamed

import coil.EventListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

/**
 * Ends an image loader's interceptor chain: maps the request's data, fetches it with the first
 * fetcher factory that takes it and decodes a fetched source with the first decoder factory that
 * takes it. Any failure but cancellation becomes the request's error result.
 */
class ImageRequestExecutor(
    val imageLoader: ImageLoaderImpl,
    val listener: RequestListener,
    val requestService: RequestService
) {
    suspend fun intercept(chain: InterceptorChain): ImageResult {
        val request = chain.request
        try {
            val components = imageLoader.componentRegistry
            val options = ImageRequestOptions(
                request.context, request.bitmapConfig, null, chain.size, request.scale,
                request.allowConversionToBitmap, request.allowHardware, request.allowRgb565, null,
                request.headers, request.tags, request.defaults, request.memoryCachePolicy,
                request.diskCachePolicy, request.networkCachePolicy
            )
            var mappedData = request.data
            // Mappers run in registry order, and each sees the output of the ones before it; a
            // null from a mapper keeps the current data.
            for (entry in components.mappers) {
                val (mapper, type) = entry as Pair<*, *>
                if ((type as Class<*>).isInstance(mappedData)) {
                    (mapper as DataMapper).map(mappedData, options)?.let { mappedData = it }
                }
            }
            val fetchResult = withContext(request.fetcherDispatcher) { fetch(components, mappedData, options) }
            val item = if (fetchResult is TypedSerializerKey) {
                withContext(request.decoderDispatcher) {
                    RequestFetchCoroutine(this@ImageRequestExecutor, fetchResult, components, request, mappedData, options, chain.eventListener).fetch()
                } as LoadedDrawable
            } else {
                fetchResult as LoadedDrawable
            }
            return DrawableResult(item.drawable, request, item.dataSource, null, null, item.isSampled, chain.isPlaceholderCached)
        } catch (e: Throwable) {
            // Rethrowing lets cancellation reach the caller's coroutine; catching it like the
            // other failures would turn a cancel into an error result.
            if (e is CancellationException) throw e
            return RequestService.createError(request, e)
        }
    }

    private suspend fun fetch(components: RequestComponents, data: Any, options: ImageRequestOptions): SerializerKeyBase {
        for (entry in components.fetcherFactories) {
            val (factory, type) = entry as Pair<*, *>
            // A factory whose type does not match, that creates no fetcher, or whose fetcher
            // returns null is skipped, so the next factory gets a try. For example, with factories
            // for String and then Uri, a Uri skips the first.
            if (!(type as Class<*>).isInstance(data)) continue
            val fetcher = (factory as FetcherFactory).create(data, options) ?: continue
            return fetcher.fetch() ?: continue
        }
        // Reached when the list is empty or every factory was skipped; error throws
        // IllegalStateException, which intercept returns as an error result.
        error("Unable to create a fetcher that supports: $data")
    }

    /**
     * Decodes a fetched source; a decoder factory of another kind is passed over.
     */
    suspend fun execute(
        fetchResult: TypedSerializerKey,
        components: RequestComponents,
        request: ImageRequest,
        mappedData: Any?,
        options: ImageRequestOptions,
        eventListener: EventListener
    ): LoadedDrawable {
        for (factory in components.decoderFactories) {
            // The first factory that creates a decoder ends the loop, and its result is returned
            // even if a later factory would also accept the source.
            val decoder = (factory as? ResponseCreator)?.create(fetchResult, options) ?: continue
            val result = decoder.runLimited()
            return LoadedDrawable(result.drawable, result.isSampled, fetchResult.mode)
        }
        error("Unable to create a decoder that supports: $mappedData")
    }
}
