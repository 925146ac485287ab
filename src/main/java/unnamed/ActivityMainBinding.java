/*
 * Holds the home screen's views: the avatar, the credits row and count, a task button, status
 * text, progress bar and completed icon, the bottom navigation bar and the frame that hosts
 * fragments. bind checks the nine children in a fixed nested order, each lookup running only after
 * the one before it succeeded. It builds the binding at the innermost level. Every failure falls
 * out of the nesting to one throw, with id still holding the id of the failed lookup, so the
 * message names the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldevio.gengerator.R;

/** View binding of activity_main (the home screen). */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout's own root, and the value getRoot returns.
     */
    public final LinearLayout root;
    public final AppCompatImageView imageUserAva;
    public final LinearLayout llCredit;
    public final AppCompatTextView tvCredits;
    public final AppCompatTextView tvTaskButton;
    public final AppCompatTextView tvTaskStatus;
    public final ProgressBar progressTaskIng;
    public final AppCompatImageView imageTaskCompleted;
    public final BottomNavigationView navView;
    public final FrameLayout navHostFragmentActivityMain;

    private ActivityMainBinding(LinearLayout root, AppCompatImageView imageUserAva, LinearLayout llCredit,
            AppCompatTextView tvCredits, AppCompatTextView tvTaskButton, AppCompatTextView tvTaskStatus,
            ProgressBar progressTaskIng, AppCompatImageView imageTaskCompleted, BottomNavigationView navView,
            FrameLayout navHostFragmentActivityMain) {
        this.root = root;
        this.imageUserAva = imageUserAva;
        this.llCredit = llCredit;
        this.tvCredits = tvCredits;
        this.tvTaskButton = tvTaskButton;
        this.tvTaskStatus = tvTaskStatus;
        this.progressTaskIng = progressTaskIng;
        this.imageTaskCompleted = imageTaskCompleted;
        this.navView = navView;
        this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is updated before each lookup, which is what lets the single throw below report the
        // right view. For example, if tvCredits is absent, id holds R.id.tvCredits when control
        // reaches the throw.
        int id = R.id.imageUserAva;
        AppCompatImageView imageUserAva = ViewBindings.findChildViewById(rootView, id);
        if (imageUserAva != null) {
            id = R.id.llCredit;
            LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
            if (llCredit != null) {
                id = R.id.tvCredits;
                AppCompatTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
                if (tvCredits != null) {
                    id = R.id.tvTaskButton;
                    AppCompatTextView tvTaskButton = ViewBindings.findChildViewById(rootView, id);
                    if (tvTaskButton != null) {
                        id = R.id.tvTaskStatus;
                        AppCompatTextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
                        if (tvTaskStatus != null) {
                            id = R.id.progressTaskIng;
                            ProgressBar progressTaskIng = ViewBindings.findChildViewById(rootView, id);
                            if (progressTaskIng != null) {
                                id = R.id.imageTaskCompleted;
                                AppCompatImageView imageTaskCompleted = ViewBindings.findChildViewById(rootView, id);
                                if (imageTaskCompleted != null) {
                                    id = R.id.navView;
                                    BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
                                    if (navView != null) {
                                        // The field is named navHostFragmentActivityMain, but the
                                        // layout id uses the underscored form.
                                        id = R.id.nav_host_fragment_activity_main;
                                        FrameLayout host = ViewBindings.findChildViewById(rootView, id);
                                        if (host != null) {
                                            // The root must be a LinearLayout, or this cast throws
                                            // ClassCastException instead of the
                                            // NullPointerException below.
                                            return new ActivityMainBinding((LinearLayout) rootView, imageUserAva,
                                                    llCredit, tvCredits, tvTaskButton, tvTaskStatus, progressTaskIng,
                                                    imageTaskCompleted, navView, host);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, because the success path returns from
        // inside the nesting.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
