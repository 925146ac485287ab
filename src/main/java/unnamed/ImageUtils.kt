/*
 * Shared helpers for image loading. They cover bitmap configs chosen by SDK level, a reusable
 * empty header set, quiet closing, MIME lookup from a URL's extension, a per-view request manager
 * kept in a view tag, asset URI detection, size-to-pixel conversion, and drawable lookup by
 * resource id.
 */
@file:JvmName("ImageUtils")

package unnamed

import coil.size.Scale

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.weldevio.gengerator.R
import java.io.Closeable
import okhttp3.Headers

/**
 * `RGBA_F16` is included only on API 26 and up, where `HARDWARE` also becomes the default config.
 */
@JvmField
internal val SUPPORTED_CONFIGS = if (SDK_INT >= 26) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

/** Prefer [Bitmap.Config.HARDWARE] if it's supported or [Bitmap.Config.ARGB_8888]. */
internal val DEFAULT_CONFIG = if (SDK_INT >= 26) {
    Bitmap.Config.HARDWARE
} else {
    Bitmap.Config.ARGB_8888
}

/**
 * Built once and shared, for requests that carry no headers.
 */
internal val EMPTY_HEADERS = Headers.Builder().build()

/**
 * `RuntimeException`s are rethrown, while checked failures such as `IOException` on close are
 * silently dropped.
 */
fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}

/**
 * For "/img/photo.jpg?w=2#top", the code drops "#top" and "?w=2", takes "photo.jpg", and looks up
 * "jpg". A name with no dot yields an empty extension.
 */
fun getMimeTypeFromUrl(map: MimeTypeMap, url: String?): String? {
    if (url.isNullOrBlank()) {
        return null
    }
    // Drop fragment and query, then take the file name's extension
    return map.getMimeTypeFromExtension(
        url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
    )
}

/**
 * The first tag read is unlocked. The second read, under the view's lock, keeps two threads from
 * each attaching a manager. A new manager is registered as an attach-state listener before it is
 * stored in the tag.
 */
internal fun getRequestManager(view: View): ViewTargetRequestManager {
    val manager = view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
    if (manager == null) {
        return synchronized(view) {
            var current = view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
            if (current == null) {
                current = ViewTargetRequestManager(view)
                view.addOnAttachStateChangeListener(current)
                view.setTag(R.id.coil_request_manager, current)
            }
            current
        }
    }
    return manager
}

fun isAssetUri(uri: Uri): Boolean {
    return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}

/**
 * A `PixelSize` gives its own pixels. Otherwise the scale's ordinal picks `Int.MIN_VALUE` for 0 or
 * `Int.MAX_VALUE` for 1, and any other ordinal throws.
 */
fun dimensionToPx(dimension: Dimension, scale: Scale): Int {
    if (dimension is PixelSize) {
        return dimension.pixels
    }
    return when (scale.ordinal) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * The drawable of a request's resource id, such as its placeholder or error id; no id, or 0, gives
 * null.
 */
fun getDimension(request: ImageRequest, resId: Int?): Drawable? {
    if (resId == null || resId == 0) {
        return null
    }
    return AppCompatResources.getDrawable(request.context, resId)
}

/** The view's request manager, made on first use (see [getRequestManager]). */
internal val View.requestManager: ViewTargetRequestManager
    /**
     * Each access calls `getRequestManager`, which after the first call just returns the manager
     * already stored in the tag.
     */
    @JvmName("viewRequestManager") get() = getRequestManager(this)

/** The view an image view target draws into. */
val AttachObserver.view: ImageView
    get() = imageView
