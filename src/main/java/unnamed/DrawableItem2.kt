package unnamed

import android.graphics.drawable.Drawable

/**
 * Drawable does not override equals, so two items are equal only when they share the same Drawable
 * instance.
 */
data class DrawableItem2(val drawable: Drawable, val visible: Boolean, val placement: DataSource2) : SerializerKeyBase()
