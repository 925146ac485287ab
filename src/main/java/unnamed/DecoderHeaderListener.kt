/*
 * Configures an Android ImageDecoder from a Coil ImageDecoderDecoder's options once the image
 * header is known. The decoder is handed back through decoderRef, and whether the image was shrunk
 * is reported through downsampled. The size step resolves the requested size against the source
 * size and sets a target size only where needed. It then sets the allocator, memory policy, color
 * space and alpha mode, and adds an animated transformation as a post-processor.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.PixelFormat
import android.graphics.PostProcessor
import android.os.Build
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import coil.decode.ImageDecoderDecoder
import coil.decode.DecodeUtils
import coil.request.Options
import coil.size.Scale
import coil.transform.AnimatedTransformation
import coil.transform.PixelOpacity
import coil.size.Size

class DecoderHeaderListener(
    val decoderRef: Ref.ObjectRef<ImageDecoder>,
    val request: ImageDecoderDecoder,
    val downsampled: Ref.BooleanRef
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        // Stores the decoder in the shared ref so the caller can reach the decoder that did the
        // decoding.
        decoderRef.element = decoder

        val srcWidth = info.size.width
        val srcHeight = info.size.height
        val dstWidth = if (request.options.size == Size.ORIGINAL) {
            srcWidth
        } else {
            DimensionUtils.toPx(request.options.size.width, request.options.scale)
        }
        val dstHeight = if (request.options.size == Size.ORIGINAL) {
            srcHeight
        } else {
            DimensionUtils.toPx(request.options.size.height, request.options.scale)
        }
        // A zero or negative source size, or a target equal to the source, leaves the decoder at
        // its natural size.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            // The multiplier is the smaller axis ratio for FIT and the larger for FILL. For
            // example, a 4000x3000 source with a 1000x1000 FIT target gives min(0.25, 0.333) =
            // 0.25, which sets a 1000x750 target and marks the image downsampled.
            val scale = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, request.options.scale)
            downsampled.element = scale < 1
            // Upscaling is applied only when an exact size is required; otherwise an image that
            // would grow is decoded at its own size.
            if (downsampled.element || !request.options.allowInexactSize) {
                decoder.setTargetSize(
                    (scale * srcWidth).roundToInt(),
                    (scale * srcHeight).roundToInt()
                )
            }
        }

        // Hardware bitmaps need API 26 or later, so older devices always use the software
        // allocator.
        decoder.allocator = if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) && request.options.config == Bitmap.Config.HARDWARE) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        // LOW_RAM lets the decoder choose a smaller pixel format such as RGB_565.
        decoder.memorySizePolicy = if (request.options.allowRgb565) {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        } else {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        }
        request.options.colorSpace?.let(decoder::setTargetColorSpace)
        decoder.isUnpremultipliedRequired = !request.options.premultipliedAlpha
        val transformation = request.options.parameters.value<AnimatedTransformation>("coil#animated_transformation")

        // The requested animated transformation runs on the decoded image; without one, nothing does.
        decoder.postProcessor = transformation?.let { PostProcessor { canvas -> it.transform(canvas).pixelFormat } }
    }
}

/** The decoder's options (a private field of Coil's ImageDecoderDecoder). */
private val ImageDecoderDecoder.options: Options
    get() = libraryField(this, "options") as Options

/** The pixel format that a transformation's resulting opacity stands for. */
private val PixelOpacity.pixelFormat: Int
    get() = when (this) {
        // UNKNOWN tells ImageDecoder that the post-processor left opacity unchanged.
        PixelOpacity.UNCHANGED -> PixelFormat.UNKNOWN
        PixelOpacity.TRANSLUCENT -> PixelFormat.TRANSLUCENT
        PixelOpacity.OPAQUE -> PixelFormat.OPAQUE
    }

/** A target dimension in pixels; an undefined one is the extreme that the scale asks for. */
private object DimensionUtils {
    /**
     * An undefined dimension becomes MIN_VALUE under FILL and MAX_VALUE otherwise, so that axis's
     * ratio never wins the min or max and the other axis decides the scale.
     */
    fun toPx(dimension: coil.size.Dimension, scale: Scale): Int = when (dimension) {
        is coil.size.Dimension.Pixels -> dimension.px
        else -> if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
    }
}
