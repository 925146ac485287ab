/*
 * Holds the views of the add-feedback screen. inflate builds the layout and passes its root to
 * bind, which finds the title bar, the type list, the content label, the input field, the input
 * counter, the file list and the submit button by id. If every view is found, the binding keeps
 * them all; otherwise it throws, naming the first one missing. Screens then reach the views
 * through the public final fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weldevio.gengerator.ui.view.TitleBarView;
import com.weldevio.gengerator.R;

/** View binding of R.layout.activity_feedback_add_layout. */
public final class FeedbackAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarView topMenuFeedbackAdd;

    @NonNull
    public final AppCompatTextView tvFeedbackType;

    @NonNull
    public final RecyclerView recyclerType;

    @NonNull
    public final AppCompatTextView tvFeedbackContent;

    @NonNull
    public final AppCompatEditText edtInput;

    @NonNull
    public final AppCompatTextView tvInputCount;

    @NonNull
    public final RecyclerView recyclerFile;

    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * Takes views that were already found. Nothing is looked up or checked here; only bind checks
     * that each view exists.
     */
    public FeedbackAddBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView topMenuFeedbackAdd, @NonNull AppCompatTextView tvFeedbackType, @NonNull RecyclerView recyclerType, @NonNull AppCompatTextView tvFeedbackContent, @NonNull AppCompatEditText edtInput, @NonNull AppCompatTextView tvInputCount, @NonNull RecyclerView recyclerFile, @NonNull AppCompatButton btnSubmit) {
        this.rootView = rootView;
        this.topMenuFeedbackAdd = topMenuFeedbackAdd;
        this.tvFeedbackType = tvFeedbackType;
        this.recyclerType = recyclerType;
        this.tvFeedbackContent = tvFeedbackContent;
        this.edtInput = edtInput;
        this.tvInputCount = tvInputCount;
        this.recyclerFile = recyclerFile;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params while the inflated
        // view itself is returned, not the parent. The view is added to the parent only when
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.activity_feedback_add_layout, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackAddBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup under way, so after a break it names the view that was
        // missing.
        int id = 0;
        // The labeled block stands in for a run of nested ifs. Any failed lookup breaks out to the
        // throw below, and only a full set of views reaches the return inside.
        missingId: {
            id = R.id.topMenuFeedbackAdd;
            // findChildViewById searches under rootView. The order of the lookups decides which
            // missing view is reported: with both edtInput and btnSubmit absent, the message names
            // edtInput.
            TitleBarView topMenuFeedbackAdd = ViewBindings.findChildViewById(rootView, id);
            if (topMenuFeedbackAdd == null) {
                break missingId;
            }
            id = R.id.tvFeedbackType;
            AppCompatTextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackType == null) {
                break missingId;
            }
            id = R.id.recyclerType;
            RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerType == null) {
                break missingId;
            }
            id = R.id.tvFeedbackContent;
            AppCompatTextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackContent == null) {
                break missingId;
            }
            id = R.id.edtInput;
            AppCompatEditText edtInput = ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) {
                break missingId;
            }
            id = R.id.tvInputCount;
            AppCompatTextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInputCount == null) {
                break missingId;
            }
            id = R.id.recyclerFile;
            RecyclerView recyclerFile = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFile == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout.
            return new FeedbackAddBinding((LinearLayout) rootView, topMenuFeedbackAdd, tvFeedbackType, recyclerType, tvFeedbackContent, edtInput, tvInputCount, recyclerFile, btnSubmit);
        }
        // getResourceName gives the package:type/entry form, so the message shows the full name of
        // the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
