package unnamed

import android.graphics.drawable.Drawable

class DrawableItem(val drawable: Drawable, val enabled: Boolean) {

    /**
     * Equal when drawable and enabled match. hashCode below must combine these same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableItem) return false
        return drawable == other.drawable && enabled == other.enabled
    }

    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + enabled.hashCode()
    }
}
