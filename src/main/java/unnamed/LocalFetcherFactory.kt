/*
 * Builds an image fetcher or source for one kind of input, chosen by the kind given at
 * construction, and returns null when a Uri does not match the scheme that kind handles. Kinds 0,
 * 3 and the default take Uris (asset check, content scheme, android.resource scheme); kinds 1, 2
 * and 4 wrap a Bitmap, ByteBuffer or Drawable; kind 5 wraps a File.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

class LocalFetcherFactory(private val kind: Int) :
    FetcherFactory {
    override fun create(data: Any, options: ImageRequestOptions): Fetcher? {
        // data must have the type its kind expects, otherwise the cast throws ClassCastException.
        return when (kind) {
            0 -> {
                data as Uri
                if (isAssetUri(data)) {
                    UriFetcher(data, options, 0)
                } else {
                    null
                }
            }

            1 -> {
                data as Bitmap
                ImageSource(data, options, 0)
            }

            2 -> {
                data as ByteBuffer
                ImageSource(data, options, 1)
            }

            3 -> {
                data as Uri
                if (data.scheme == "content") {
                    UriFetcher(data, options, 1)
                } else {
                    null
                }
            }

            4 -> {
                data as Drawable
                ImageSource(data, options, 2)
            }

            5 -> {
                data as File
                FileFetcher(data)
            }

            else -> {
                data as Uri
                if (data.scheme == "android.resource") {
                    UriFetcher(data, options, 2)
                } else {
                    null
                }
            }
        }
    }
}
