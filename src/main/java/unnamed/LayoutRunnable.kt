package unnamed

import android.view.View
import android.view.ViewGroup
import com.weldevio.gengerator.ui.view.TitleBarView

/**
 * A posted layout step. Kind 8 keeps a TitleBarView's title centred: both its side margins take
 * the wider of the back button and the visible right menu, so the title overlaps neither.
 */
class LayoutRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 8) return
        val bar = target as TitleBarView
        val binding = bar.binding
        val left = binding.imageBack.right
        val right = if (binding.llTopMenuRight.visibility == View.VISIBLE) bar.width - binding.llTopMenuRight.left else 0
        val side = maxOf(left, right, 0)
        val params = binding.tvMenuTitle.layoutParams as ViewGroup.MarginLayoutParams
        if (params.marginStart != side || params.marginEnd != side) {
            params.marginStart = side
            params.marginEnd = side
            binding.tvMenuTitle.layoutParams = params
        }
    }
}
