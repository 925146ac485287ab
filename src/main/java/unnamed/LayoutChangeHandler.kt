package unnamed

import android.view.View
import com.weldevio.gengerator.ui.view.TitleBarView

/**
 * Watches one side of a TitleBarView (kind 0 the right menu, 1 the back button); when that side's
 * width changes the title is centred again.
 */
class LayoutChangeHandler(private val bar: TitleBarView, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (right - left != oldRight - oldLeft || left != oldLeft) bar.relayout()
    }
}
