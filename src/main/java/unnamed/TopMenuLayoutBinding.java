/*
 * Gives TitleBarView typed access to the views of its top menu. inflate merges the layout's
 * children into the given parent, and bind then looks each view up by id under that parent.
 * Because the layout is a merge layout, the binding's root is the parent itself, not a view from
 * the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldevio.gengerator.R;

/** View binding of top_menu_layout, a merge layout that TitleBarView inflates into itself. */
public final class TopMenuLayoutBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatImageView imageBack;
    public final AppCompatTextView tvMenuTitle;
    public final LinearLayout llTopMenuRight;
    public final AppCompatImageView imageRightIcon;
    public final AppCompatTextView tvRightText;

    private TopMenuLayoutBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id it cannot find, so any of these fields is null if
        // the root lacks that view.
        imageBack = rootView.findViewById(R.id.imageBack);
        tvMenuTitle = rootView.findViewById(R.id.tvMenuTitle);
        llTopMenuRight = rootView.findViewById(R.id.llTopMenuRight);
        imageRightIcon = rootView.findViewById(R.id.imageRightIcon);
        tvRightText = rootView.findViewById(R.id.tvRightText);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** A merge layout needs a parent: it is always inflated into the given one. */
    public static TopMenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        if (parent == null) throw new NullPointerException("parent");
        // attachToParent is not used: a merge layout must be inflated into a root, and this call
        // adds its children to parent.
        inflater.inflate(R.layout.top_menu_layout, parent);
        return bind(parent);
    }

    public static TopMenuLayoutBinding bind(View rootView) {
        return new TopMenuLayoutBinding(rootView);
    }
}
