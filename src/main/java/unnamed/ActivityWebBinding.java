/*
 * Holds the web page screen's views: a title bar, a content frame, the WebView and a progress bar.
 * The constructor finds each child by id itself, so bind only casts the root and constructs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

/** View binding of activity_web_layout (the web page screen). */
public final class ActivityWebBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView topMenuWeb;
    public final FrameLayout contentView;
    public final WebView webView;
    public final ProgressBar progressBar;

    /**
     * The findViewById results are stored without null checks. Any child missing from the layout
     * leaves its field null instead of failing here.
     */
    private ActivityWebBinding(LinearLayout rootView) {
        this.rootView = rootView;
        topMenuWeb = rootView.findViewById(R.id.topMenuWeb);
        contentView = rootView.findViewById(R.id.contentView);
        webView = rootView.findViewById(R.id.webView);
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
        // The root is added to parent only when asked, and parent must then be non-null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException.
     */
    public static ActivityWebBinding bind(View rootView) {
        return new ActivityWebBinding((LinearLayout) rootView);
    }
}
