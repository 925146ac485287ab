/*
 * Turns an engine result's drawable into a bitmap, crops it into a circle once per entry in the
 * transformation list, and wraps the outcome in a new result. The source bitmap is reused when its
 * config is supported. Otherwise it is redrawn with the request's bitmap config, size and scale,
 * and the same happens to any drawable that is not a bitmap. The sampling flag, data source and
 * cache key carry over unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import coil.EventListener
import coil.intercept.EngineInterceptor
import coil.intercept.EngineInterceptor.ExecuteResult
import coil.transform.Transformation

internal class CircleCropLambda(
    private val executor: EngineInterceptor,
    private val result: ExecuteResult,
    private val options: ImageRequestOptions,
    private val transformations: List<Transformation>,
    private val eventListener: EventListener,
    private val request: ImageRequest
) {
    suspend fun CoroutineScope.transform(): ExecuteResult {
        val original = result.drawable
        var bitmap: Bitmap
        if (original is BitmapDrawable) {
            val sourceBitmap: Bitmap = original.bitmap
            val config = sourceBitmap.config ?: Bitmap.Config.ARGB_8888
            bitmap = when {
                // A null config was mapped to ARGB_8888 above, so such a bitmap is reused whenever
                // that config is in the supported set.
                config in SUPPORTED_CONFIGS -> sourceBitmap
                else -> CommonUtils2.drawableToBitmap(original, options.bitmapConfig, options.size, options.scale, options.allowConversionToBitmap)
            }
        } else {
            bitmap = CommonUtils2.drawableToBitmap(original, options.bitmapConfig, options.size, options.scale, options.allowConversionToBitmap)
        }
        for (transformation in transformations) {
            bitmap = transformation.let {
                val width = bitmap.width
                val height = bitmap.height
                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                // The output is a square on the shorter side; for example, a 300x200 bitmap gives
                // a 200x200 canvas with radius 100.
                val min = min(width, height)
                val radius = min / 2.0f
                val config = bitmap.config ?: Bitmap.Config.ARGB_8888
                val createBitmap = Bitmap.createBitmap(min, min, config)

                Canvas(createBitmap).run {
                    drawCircle(radius, radius, radius, paint)
                    // SRC_IN keeps the bitmap's pixels only where the circle was painted, so the
                    // corners of the new bitmap stay transparent.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    // Centers the bitmap on the circle: for 300x200 the left edge lands at 100 -
                    // 150 = -50, which trims 50 px from each side.
                    drawBitmap(bitmap, radius - (bitmap.width / 2.0f), radius - (bitmap.height / 2.0f), paint)
                }
                createBitmap
            }
            // Throws if the coroutine was cancelled, so a cancelled load stops between crops
            // instead of finishing them all.
            ensureActive()
        }
        val bitmapDrawable = BitmapDrawable(request.context.resources, bitmap)
        return ExecuteResult(bitmapDrawable, result.isSampled, result.dataSource, result.cacheKey)
    }
}

/** The transform result keeps its cache key under Coil's name, diskCacheKey. */
private val ExecuteResult.cacheKey get() = diskCacheKey
