@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import coil.disk.DiskCache as CoilDiskCache
import coil.fetch.HttpUriFetcher as CoilHttpUriFetcher
import okhttp3.Call

/**
 * Fetches an http(s) url with the client from clientLazy through the disk cache from cacheLazy;
 * useCache makes it follow the response's cache headers (Coil's HttpUriFetcher).
 */
class HttpUriFetcher(
    private val url: String,
    private val options: ImageRequestOptions,
    private val clientLazy: Lazy<*>,
    private val cacheLazy: Lazy<*>,
    private val useCache: Boolean
) : Fetcher {
    override suspend fun fetch(): SerializerKeyBase? =
        CoilHttpUriFetcher(url, options.toCoilOptions(), clientLazy as Lazy<Call.Factory>, cacheLazy as Lazy<CoilDiskCache?>, useCache)
            .fetch()
            .toFetchResult(options.context)
}
