package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View side of OuterContentBinding: one binding shape (a root and two child views) that several
 * screens build by hand; kind tells them apart, and each caller reads the two views under its own
 * names. 11: fragment_common_content (pager, chips), 12: fragment_outer_content_layout
 * (scroll-to-top button, list), 8: the view-later dialog (button, close), 7: the upload dialog
 * (loading image, text).
 */
public final class OuterContentBinding implements ViewBinding {
    public final ViewGroup root;
    public final int kind;

    // kind 11 (CommonContentFragment): the pager, then the category chips
    public final View secondView;
    public final View viewPager;
    public final View thirdView;
    public final View tabsView;
    public final View tabRecyclerView;

    // kind 12 (OuterContentFragment): the scroll-to-top button, then the template list
    public final View btnScrollTop;
    public final RecyclerView recyclerContent;

    // kind 8 (view-later dialog) and kind 7 (upload dialog)
    public final View primaryView;
    public final View secondaryView;
    public final View ivLoading;
    public final View tvLoadingText;

    public OuterContentBinding(ViewGroup root, View first, View second, int kind) {
        this.root = root;
        this.kind = kind;
        this.secondView = first;
        this.viewPager = first;
        this.thirdView = second;
        this.tabsView = second;
        this.tabRecyclerView = second;
        this.btnScrollTop = first;
        this.recyclerContent = second instanceof RecyclerView ? (RecyclerView) second : null;
        this.primaryView = first;
        this.secondaryView = second;
        this.ivLoading = first;
        this.tvLoadingText = second;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
