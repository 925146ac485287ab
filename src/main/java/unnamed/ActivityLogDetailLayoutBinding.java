/*
 * Holds the log detail screen's views: a title bar and five text views for level, tag, time,
 * message and an extra field. bind looks the views up one at a time inside a labeled block,
 * recording each id before its lookup. When a lookup comes back null, the break leaves the block
 * with id naming the missing view, and the code after the block turns it into an exception. The
 * constructor is public and does not check its arguments, so only bind guarantees non-null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.weldevio.gengerator.ui.view.TitleBarView;
import com.weldevio.gengerator.R;

/** View binding of activity_log_detail_layout (the log detail screen). */
public final class ActivityLogDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarView topMenuLogDetail;

    @NonNull
    public final AppCompatTextView tvLevel;

    @NonNull
    public final AppCompatTextView tvTag;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvExt;

    public ActivityLogDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView topMenuLogDetail, @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvExt) {
        this.rootView = rootView;
        this.topMenuLogDetail = topMenuLogDetail;
        this.tvLevel = tvLevel;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvMessage = tvMessage;
        this.tvExt = tvExt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogDetailLayoutBinding bind(@NonNull View rootView) {
        // id starts at 0 but is set before every lookup, so the error path never sees 0.
        int id = 0;
        missingId: {
            id = R.id.topMenuLogDetail;
            TitleBarView topMenuLogDetail = ViewBindings.findChildViewById(rootView, id);
            if (topMenuLogDetail == null) {
                break missingId;
            }
            id = R.id.tvLevel;
            AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }
            id = R.id.tvTag;
            AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }
            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tvExt;
            AppCompatTextView tvExt = ViewBindings.findChildViewById(rootView, id);
            if (tvExt == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ActivityLogDetailLayoutBinding((LinearLayout) rootView, topMenuLogDetail, tvLevel, tvTag, tvTime, tvMessage, tvExt);
        }
        // Runs only after a break. getResourceName turns the recorded id into its full resource
        // name for the message; for example, a missing tvTag is reported by its own name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
