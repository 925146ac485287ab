/*
 * Pairs a drawable with its sampled flag and data origin.
 */
package unnamed

import android.graphics.drawable.Drawable

data class LoadedDrawable(val drawable: Drawable, val isSampled: Boolean, val dataSource: DataOrigin) : SerializerKeyBase()
