/*
 * Binds the file preview screen's layout to typed fields. inflate builds the view tree from
 * activity_feedback_history_file_preview_layout and passes it to bind. bind looks up the title
 * bar, preview frame, preview image and loading spinner by id. It either returns a binding holding
 * all four views or throws, so no field of a built instance is ever null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import com.weldevio.gengerator.ui.view.TitleBarView;
import com.weldevio.gengerator.R;

/** View binding of R.layout.activity_feedback_history_file_preview_layout. */
public final class FeedbackHistoryFilePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarView topMenuFilePreview;

    @NonNull
    public final FrameLayout fragmentPreview;

    @NonNull
    public final AppCompatImageView imagePreview;

    @NonNull
    public final ProgressBar progressLoading;

    public FeedbackHistoryFilePreviewBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView topMenuFilePreview, @NonNull FrameLayout fragmentPreview, @NonNull AppCompatImageView imagePreview, @NonNull ProgressBar progressLoading) {
        this.rootView = rootView;
        this.topMenuFilePreview = topMenuFilePreview;
        this.fragmentPreview = fragmentPreview;
        this.imagePreview = imagePreview;
        this.progressLoading = progressLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackHistoryFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackHistoryFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches; addView below does that. A given parent still
        // supplies layout params. When attachToParent is true, parent must not be null, since it
        // receives addView.
        View root = inflater.inflate(R.layout.activity_feedback_history_file_preview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackHistoryFilePreviewBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the first view not
        // found. For example, a layout without imagePreview stops at the third lookup, skips
        // progressLoading and reports imagePreview.
        int id = 0;
        missingId: {
            id = R.id.topMenuFilePreview;
            TitleBarView topMenuFilePreview = ViewBindings.findChildViewById(rootView, id);
            if (topMenuFilePreview == null) {
                break missingId;
            }
            id = R.id.fragmentPreview;
            FrameLayout fragmentPreview = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPreview == null) {
                break missingId;
            }
            id = R.id.imagePreview;
            AppCompatImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }
            id = R.id.progressLoading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }
            // The root is cast as it stands, so a root view that is not a LinearLayout throws
            // ClassCastException here.
            return new FeedbackHistoryFilePreviewBinding((LinearLayout) rootView, topMenuFilePreview, fragmentPreview, imagePreview, progressLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
