/*
 * Works out the pixel size an ImageView offers, taking each side from its layout params when they
 * give a positive size after padding, and otherwise from its measured size. awaitSize returns at
 * once when both sides resolve. Otherwise it suspends and rechecks on each pre-draw pass, then
 * removes its listener and resumes. Two resolvers are equal when they wrap the same view.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Internal class for resolving the size of the View
internal class ViewSizeResolver(
    private val view: ImageView
) : ResultMapper {

    override suspend fun awaitSize(): Size = currentSize() ?: suspendCancellableCoroutine { cont ->
        val observer = view.viewTreeObserver
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            // Stops the continuation from being resumed twice if another pre-draw arrives after
            // the first resume.
            var isResumed = false

            override fun onPreDraw(): Boolean {
                // Returning true lets the frame draw while the size is still unknown.
                val size = currentSize() ?: return true
                // A dead observer can no longer be used, so removal goes through the view's
                // current observer.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                if (isResumed) {
                    return true
                }
                isResumed = true
                cont.resume(size)
                return true
            }
        }

        observer.addOnPreDrawListener(preDrawListener)
        // Removes the listener on cancellation so it does not outlive the waiting coroutine.
        cont.invokeOnCancellation {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(preDrawListener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    private fun resolveDimension(layoutParamSize: Int, measuredSize: Int, paddingSum: Int): Dimension? {
        when (layoutParamSize) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> return DimensionUndefined.INSTANCE
        }
        // For example, a layout width of 300 with padding 20 + 20 gives 260. match_parent (-1)
        // goes negative, so the measured width is used instead, say 500 − 40 = 460. The result is
        // null when neither value is positive.
        val layoutParamWithoutPadding = layoutParamSize - paddingSum
        if (layoutParamWithoutPadding > 0) {
            return PixelSize(layoutParamWithoutPadding)
        }
        val measuredSizeWithoutPadding = measuredSize - paddingSum
        if (measuredSizeWithoutPadding > 0) {
            return PixelSize(measuredSizeWithoutPadding)
        }
        return null
    }

    fun currentSize(): Size? {
        val layoutParams = view.layoutParams
        // Missing layout params are treated as match_parent, which falls through to the measured
        // size.
        val paramWidth = layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val width = resolveDimension(
            layoutParamSize = paramWidth,
            measuredSize = view.width,
            paddingSum = view.paddingLeft + view.paddingRight
        ) ?: return null
        val paramHeight = layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val height = resolveDimension(
            layoutParamSize = paramHeight,
            measuredSize = view.height,
            paddingSum = view.paddingTop + view.paddingBottom
        ) ?: return null
        return Size(width = width, height = height)
    }

    override fun equals(other: Any?) = other is ViewSizeResolver && view == other.view

    override fun hashCode() = 31 * view.hashCode() + true.hashCode()
}
