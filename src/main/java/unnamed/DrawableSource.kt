package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Gives the drawable a request shows when its data is null.
 */
fun interface DrawableSource {
    fun drawable(context: Context): Drawable?
}
