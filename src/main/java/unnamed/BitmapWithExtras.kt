/*
 * Pairs a bitmap with a string-keyed extras map and treats two pairs as equal only when both the
 * bitmap and the map are equal.
 */
package unnamed

import android.graphics.Bitmap

class BitmapWithExtras(
  val bitmap: Bitmap,
  val extras: Map<String, Any?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BitmapWithExtras) return false
    return bitmap == other.bitmap && extras == other.extras
  }

  override fun hashCode(): Int {
    return 31 * bitmap.hashCode() + extras.hashCode()
  }

  override fun toString(): String {
    return "Value(bitmap=$bitmap, extras=$extras)"
  }
}
