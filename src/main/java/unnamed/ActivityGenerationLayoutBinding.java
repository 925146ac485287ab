/*
 * Holds the history grid screen's views, each found once by id: a title bar, a create button, a
 * swipe-to-refresh wrapper, the recycler list inside it and an empty-state layout. inflate builds
 * the tree and hands its root to bind. bind fetches each child through require, which throws on
 * the first one that is absent, so no field of a returned binding is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

/** View binding of activity_generation_layout (WeldevioGenerationActivity, the history grid). */
public final class ActivityGenerationLayoutBinding implements ViewBinding {
    /**
     * The layout's own root, and the value getRoot returns.
     */
    public final ConstraintLayout root;
    public final TitleBarView topMenuGeneration;
    public final MaterialButton btnCreateGeneration;
    public final SwipeRefreshLayout swipeGeneration;
    public final RecyclerView recyclerGeneration;
    public final LinearLayout llNoData;

    private ActivityGenerationLayoutBinding(ConstraintLayout root, TitleBarView topMenuGeneration,
            MaterialButton btnCreateGeneration, SwipeRefreshLayout swipeGeneration,
            RecyclerView recyclerGeneration, LinearLayout llNoData) {
        this.root = root;
        this.topMenuGeneration = topMenuGeneration;
        this.btnCreateGeneration = btnCreateGeneration;
        this.swipeGeneration = swipeGeneration;
        this.recyclerGeneration = recyclerGeneration;
        this.llNoData = llNoData;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityGenerationLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGenerationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and added by hand, so bind always sees the layout
        // root. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_generation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id throws NullPointerException with its resource name; a view of another type
     * fails with ClassCastException at the call in bind.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Lookups run in argument order, so a missing topMenuGeneration is reported before any later
     * id. A root that is not a ConstraintLayout throws ClassCastException.
     */
    public static ActivityGenerationLayoutBinding bind(View root) {
        return new ActivityGenerationLayoutBinding((ConstraintLayout) root,
                require(root, R.id.topMenuGeneration),
                require(root, R.id.btnCreateGeneration),
                require(root, R.id.swipeGeneration),
                require(root, R.id.recyclerGeneration),
                require(root, R.id.llNoData));
    }
}
