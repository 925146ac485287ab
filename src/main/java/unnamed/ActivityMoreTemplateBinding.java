/*
 * Holds the More templates screen's views: a title bar, the template list and a scroll-to-top
 * button. bind looks them up in nested order and builds the binding only when all three are found.
 * Otherwise it throws with the id of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

/** View binding of activity_more_template (the "More" templates screen). */
public final class ActivityMoreTemplateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TitleBarView topMenMore;
    public final RecyclerView recyclerMore;
    public final AppCompatImageView btnScrollTop;

    private ActivityMoreTemplateBinding(ConstraintLayout root, TitleBarView topMenMore, RecyclerView recyclerMore,
            AppCompatImageView btnScrollTop) {
        this.root = root;
        this.topMenMore = topMenMore;
        this.recyclerMore = recyclerMore;
        this.btnScrollTop = btnScrollTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityMoreTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMoreTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_more_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMoreTemplateBinding bind(View rootView) {
        // id tracks the lookup in progress. If recyclerMore is missing, the throw below names
        // recyclerMore and not topMenMore.
        int id = R.id.topMenMore;
        TitleBarView topMenMore = ViewBindings.findChildViewById(rootView, id);
        if (topMenMore != null) {
            id = R.id.recyclerMore;
            RecyclerView recyclerMore = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMore != null) {
                id = R.id.btnScrollTop;
                AppCompatImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
                if (btnScrollTop != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found; a root of another type throws ClassCastException.
                    return new ActivityMoreTemplateBinding((ConstraintLayout) rootView, topMenMore, recyclerMore,
                            btnScrollTop);
                }
            }
        }
        // Reached only after a failed lookup, since the success path returns above.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
