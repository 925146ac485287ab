package unnamed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.ui.template.MoreTemplateActivity

/** Shows the list owner's scroll-to-top button once the list is scrolled past its first screen. */
class ScrollListener(private val owner: Any) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val button = when (owner) {
            is OuterContentFragment -> owner.binding?.btnScrollTop
            is MoreTemplateActivity -> owner.binding.btnScrollTop
            else -> null
        } ?: return
        button.isVisible = recyclerView.computeVerticalScrollOffset() > recyclerView.height
    }
}
