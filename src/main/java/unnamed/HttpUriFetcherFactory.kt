/*
 * Builds an HttpUriFetcher only for Uri data whose scheme is exactly http or https, and returns
 * null for any other scheme.
 */
package unnamed

import android.net.Uri

class HttpUriFetcherFactory(
    private val clientLazy: Lazy<*>,
    private val cacheLazy: Lazy<*>,
    private val useCache: Boolean
) : FetcherFactory {

    override fun create(data: Any, options: ImageRequestOptions): Fetcher? {
        val uri = data as Uri
        return if (uri.scheme != "http" && uri.scheme != "https") null else HttpUriFetcher(uri.toString(), options, clientLazy, cacheLazy, useCache)
    }
}
