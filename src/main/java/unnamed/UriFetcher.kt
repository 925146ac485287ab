@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import coil.fetch.AssetUriFetcher
import coil.fetch.ContentUriFetcher
import coil.fetch.ResourceUriFetcher

/**
 * Fetches a local Uri: kind 0 an asset, 1 a content Uri, any other an android.resource Uri (Coil's
 * AssetUriFetcher, ContentUriFetcher and ResourceUriFetcher).
 */
class UriFetcher(private val data: Uri, private val options: ImageRequestOptions, private val kind: Int) : Fetcher {
    override suspend fun fetch(): SerializerKeyBase? {
        val coilOptions = options.toCoilOptions()
        val fetcher = when (kind) {
            0 -> AssetUriFetcher(data, coilOptions)
            1 -> ContentUriFetcher(data, coilOptions)
            else -> ResourceUriFetcher(data, coilOptions)
        }
        return fetcher.fetch()?.toFetchResult(options.context)
    }
}
