package unnamed

import android.graphics.drawable.Drawable

class DrawableItem(val drawable: Drawable, val isSampled: Boolean) {

    /**
     * Equal when drawable and isSampled match. hashCode below must combine these same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableItem) return false
        return drawable == other.drawable && isSampled == other.isSampled
    }

    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + isSampled.hashCode()
    }
}
