package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View side: one binding shape (a root and two child views) that several screens build by hand;
 * kind tells them apart, and each caller reads the two views under its own names.
 * 11: fragment_common_content (pager, chips), 12: fragment_outer_content_layout (scroll-to-top
 * button, list), 8: the view-later dialog (button, close), 7: the upload dialog (loading image,
 * text).
 */
class OuterContentBinding(
    @JvmField val root: ViewGroup,
    first: View,
    private val second: View,
    @JvmField val kind: Int
) : ViewBinding {
    // kind 11 (CommonContentFragment): the pager, then the category chips
    @JvmField val secondView: View = first
    @JvmField val viewPager: View = first
    @JvmField val thirdView: View = second
    @JvmField val tabsView: View = second
    @JvmField val tabRecyclerView: View = second

    // kind 12 (OuterContentFragment): the scroll-to-top button, then the template list
    @JvmField val btnScrollTop: View = first
    val recyclerContent: RecyclerView get() = second as RecyclerView

    // kind 8 (view-later dialog) and kind 7 (upload dialog)
    @JvmField val primaryView: View = first
    @JvmField val secondaryView: View = second
    @JvmField val ivLoading: View = first
    @JvmField val tvLoadingText: View = second

    override fun getRoot(): View = root
}
