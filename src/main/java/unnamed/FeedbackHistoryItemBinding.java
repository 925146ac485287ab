/*
 * Binds one feedback history row, adapter_feedback_history_item_layout, to typed fields. inflate
 * creates the row and bind looks up its six child views by id in a fixed order. An instance exists
 * only if every one of them is found, so no field is ever null. The ConstraintLayout root from
 * getRoot is the view a RecyclerView holder wraps.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.weldevio.gengerator.R;

/** View binding of R.layout.adapter_feedback_history_item_layout. */
public final class FeedbackHistoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final RecyclerView recyclerFeedbackFile;

    public FeedbackHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressLoading, @NonNull Group group, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvContent, @NonNull RecyclerView recyclerFeedbackFile) {
        this.rootView = rootView;
        this.progressLoading = progressLoading;
        this.group = group;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
        this.recyclerFeedbackFile = recyclerFeedbackFile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // For a list row, pass the RecyclerView as parent with attachToParent false. The parent
        // gives the row its layout params, and the RecyclerView attaches the row itself. The
        // inflater call here never attaches.
        View root = inflater.inflate(R.layout.adapter_feedback_history_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackHistoryItemBinding bind(@NonNull View rootView) {
        // Lookups run in the order progressLoading, group, tvName, tvTime, tvContent,
        // recyclerFeedbackFile. The first null one ends the block with its id still in id, and the
        // later lookups are skipped.
        int id = 0;
        missingId: {
            id = R.id.progressLoading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }
            id = R.id.group;
            // group is a ConstraintLayout Group, a helper that sets the visibility of the views it
            // references all at once. It is found by id like any other child.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }
            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.recyclerFeedbackFile;
            RecyclerView recyclerFeedbackFile = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFeedbackFile == null) {
                break missingId;
            }
            return new FeedbackHistoryItemBinding((ConstraintLayout) rootView, progressLoading, group, tvName, tvTime, tvContent, recyclerFeedbackFile);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the missing view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
