/*
 * Shows loaded drawables in one ImageView and ties any Animatable drawable to a lifecycle. onStart
 * and onStop flip isStarted, and every drawable set by onLoadStart, onLoadError or onLoadSuccess
 * is then started or stopped to match. Equality and the hash use only the ImageView, so two
 * observers of the same view count as equal.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AttachObserver(val imageView: ImageView) : DefaultLifecycleObserver, ImageTarget {
    var isStarted: Boolean = false

    fun updateAnimation() {
        // Drawables that are not Animatable are left as they are.
        val animatable = imageView.getDrawable() as? Animatable ?: return
        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    fun setDrawable(drawable: Drawable?) {
        (imageView.getDrawable() as? Animatable)?.stop()
        // The outgoing drawable was stopped just above, so an animation that is being replaced
        // does not keep running.
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachObserver || imageView != other.imageView) return false
        return true
    }

    override fun hashCode(): Int = imageView.hashCode()

    override fun onLoadStart(drawable: Drawable?) = setDrawable(drawable)

    override fun onLoadError(drawable: Drawable?) = setDrawable(drawable)

    override fun onLoadSuccess(drawable: Drawable?) = setDrawable(drawable)

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }
}
