@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.GifDecoder
import coil.decode.ImageSource as CoilSource
import coil.fetch.DrawableResult as CoilDrawableResult
import coil.fetch.FetchResult
import coil.fetch.SourceResult
import coil.request.Options
import coil.request.Parameters as CoilParameters
import coil.request.Tags as CoilTags
import coil.size.Dimension as CoilDimension
import coil.size.Size
import java.io.File

/*
 * The project's fetchers and decoders run Coil's; these convert request options, fetch results and
 * sources between Coil's types and the project's.
 */

/** Coil's options for these; the tags and parameters stay behind (Coil keys its tags by class). */
internal fun ImageRequestOptions.toCoilOptions(): Options = Options(
    context,
    bitmapConfig,
    colorSpace,
    Size(size.width.toCoilDimension(), size.height.toCoilDimension()),
    scale,
    false,
    allowRgb565,
    true,
    diskCacheKey,
    headers,
    CoilTags.EMPTY,
    CoilParameters.EMPTY,
    memoryCachePolicy,
    diskCachePolicy,
    networkCachePolicy
)

private fun Dimension.toCoilDimension(): CoilDimension =
    if (this is PixelSize) CoilDimension.Pixels(pixels) else CoilDimension.Undefined

/** The project's fetch result for Coil's, with its source as a FileSource or a DiskCacheEntry. */
internal fun FetchResult.toFetchResult(context: Context): SerializerKeyBase = when (this) {
    is SourceResult -> TypedSerializerKey(source.toImageDataSource(context), mimeType, DataOrigin.valueOf(dataSource.name))
    is CoilDrawableResult -> LoadedDrawable(drawable, isSampled, DataOrigin.valueOf(dataSource.name))
}

@Suppress("UNCHECKED_CAST")
private fun CoilSource.toImageDataSource(context: Context): ImageDataSource {
    val file = fileOrNull()
    return if (file != null) {
        FileSource(file, fileSystem, null, this)
    } else {
        DiskCacheEntry(source(), CacheDirProvider(context, 0) as () -> File, null)
    }
}

/** Coil's source over the bytes of this one. */
private fun ImageDataSource.toCoilSource(context: Context): CoilSource = CoilSource(openSource(), context)

/** The blocking body of Coil's BitmapFactoryDecoder (sampling, EXIF orientation, bitmap config). */
internal fun SemaphoreLimitedRunner.decodeBitmap(): DrawableItem {
    val decoder = BitmapFactoryDecoder(dataSource.toCoilSource(converter.context), converter.toCoilOptions(), semaphore, config)
    return (libraryLambda(BitmapFactoryDecoder::class.java, "decode\$lambda\$1\$lambda\$0", decoder) as DecodeResult).toDrawableItem()
}

/** The blocking body of coil-gif's GifDecoder: an animated drawable of the GIF. */
internal fun InterruptibleTask.decodeGif(): DrawableItem {
    val decoder = GifDecoder(client.toCoilSource(config.context), config.toCoilOptions())
    return (libraryLambda(GifDecoder::class.java, "decode\$lambda\$2", decoder) as DecodeResult).toDrawableItem()
}

private fun DecodeResult.toDrawableItem() = DrawableItem(drawable, isSampled)
