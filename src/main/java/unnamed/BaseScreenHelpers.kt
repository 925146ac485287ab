package unnamed

import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Bar colours of the edge-to-edge screens (API 29+): no contrast scrim behind transparent bars. */
object StatusBarHelper {
    fun configureStatusBar(window: Window) {
        window.isStatusBarContrastEnforced = false
    }

    fun configureNavigationBar(window: Window) {
        window.isNavigationBarContrastEnforced = false
    }
}

/** Pads the screen's parent view by the system bars, so content stays clear of them. */
class WindowInsetsListenerFixed(private val activity: BaseBindingActivity<*>, private val kind: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}

/** Hands Back to the screen's handleBackPressed. */
class BackPressedCallback(private val activity: BaseBindingActivity<*>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.handleBackPressed()
    }
}
