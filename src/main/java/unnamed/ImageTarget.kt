package unnamed

import android.graphics.drawable.Drawable

/**
 * Where a loaded image goes: it receives the placeholder when loading starts, then the result or
 * the error drawable.
 */
interface ImageTarget {
    fun onLoadStart(drawable: Drawable?)

    fun onLoadSuccess(drawable: Drawable?)

    fun onLoadError(drawable: Drawable?)
}
