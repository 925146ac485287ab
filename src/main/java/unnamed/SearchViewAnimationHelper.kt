package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView

/**
 * A SearchView's show and hide animation: material's SearchViewAnimationHelper, which is
 * package-private. Its views are read from its private fields when this is made: the clipped root
 * layout ([view], also read as [clippableLayout] and [roundedCornerLayout]), the search text
 * ([clippedView]), the search bar it expands from and the back helper ([host]). Its animator sets,
 * content alpha and show listeners are its own private methods and classes.
 */
class SearchViewAnimationHelper(private val searchView: SearchView) {
    private val helper = libraryField(searchView, "searchViewAnimationHelper", SearchView::class.java)!!

    @JvmField val view = libraryField(helper, "rootView") as ClippableRoundedCornerLayout
    @JvmField val clippableLayout = view
    @JvmField val roundedCornerLayout = view
    @JvmField val clippedView = libraryField(helper, "editText") as View
    @JvmField val searchBar = libraryField(helper, "searchBar") as SearchBar?
    @JvmField val host = libraryField(helper, "backHelper") as MaterialMainContainerBackHelper

    /** Starts showing the search view, as SearchView.show() does; a shown view stays as it is. */
    fun update() = searchView.show()

    /** The expand (show true) or collapse animation from and to the search bar. */
    fun createFadeAnimation(show: Boolean) = libraryMethod("getExpandCollapseAnimatorSet", helper, show) as AnimatorSet

    /** The slide in (show true) or out animation, used when no search bar is set. */
    fun createSlideAnimation(show: Boolean) = libraryMethod("getTranslateAnimatorSet", helper, show) as AnimatorSet

    /**
     * The library's listener that makes the view visible when its show animation starts and marks
     * it shown when it ends: after the expand (true) or the slide in (false).
     */
    fun showListener(expand: Boolean) =
        Class.forName(helper.javaClass.name + if (expand) "\$1" else "\$3")
            .getDeclaredConstructor(helper.javaClass)
            .apply { isAccessible = true }
            .newInstance(helper) as Animator.AnimatorListener

    companion object {
        /** Sets the alpha of the views inside the search view: 0 hides them, 1 shows them. */
        @JvmStatic
        fun updateProgress(shape: SearchViewAnimationHelper, alpha: Float) {
            libraryMethod("setContentViewsAlpha", shape.helper, alpha)
        }
    }
}
