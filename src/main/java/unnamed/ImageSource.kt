@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil.fetch.BitmapFetcher
import coil.fetch.ByteBufferFetcher
import coil.fetch.DrawableFetcher
import java.nio.ByteBuffer

/**
 * Fetches data already in memory: kind 0 a Bitmap, 1 a ByteBuffer, any other a Drawable (Coil's
 * BitmapFetcher, ByteBufferFetcher and DrawableFetcher).
 */
class ImageSource(private val data: Any, private val options: ImageRequestOptions, private val kind: Int) : Fetcher {
    override suspend fun fetch(): SerializerKeyBase? {
        val coilOptions = options.toCoilOptions()
        val fetcher = when (kind) {
            0 -> BitmapFetcher(data as Bitmap, coilOptions)
            1 -> ByteBufferFetcher(data as ByteBuffer, coilOptions)
            else -> DrawableFetcher(data as Drawable, coilOptions)
        }
        return fetcher.fetch()?.toFetchResult(options.context)
    }
}
