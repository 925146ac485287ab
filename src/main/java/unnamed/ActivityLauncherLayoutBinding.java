/*
 * Wraps the splash layout's root and the playContent frame inside it. inflate builds the tree and
 * bind casts the root to FrameLayout, then looks up playContent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.weldevio.gengerator.R;

/** View binding of activity_launcher_layout: the splash and its animation's container. */
public final class ActivityLauncherLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout playContent;

    private ActivityLauncherLayoutBinding(FrameLayout rootView, FrameLayout playContent) {
        this.rootView = rootView;
        this.playContent = playContent;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLauncherLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLauncherLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_launcher_layout, parent, false);
        // The root is added to parent only when asked, and parent must then be non-null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLauncherLayoutBinding bind(View root) {
        // playContent comes straight from findViewById with no null check, so a layout without
        // that id gives a null playContent instead of an exception.
        return new ActivityLauncherLayoutBinding((FrameLayout) root, root.findViewById(R.id.playContent));
    }
}
