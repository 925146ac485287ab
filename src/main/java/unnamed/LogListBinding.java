/*
 * Looks up the log list screen's views: the title bar, filter field, clear and download icons, and
 * the log RecyclerView. inflate builds the layout and passes its root to bind. bind finds each
 * child by id and fails, naming the missing id, if any child is absent. getRoot returns the
 * LinearLayout root.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.weldevio.gengerator.ui.view.TitleBarView;
import com.weldevio.gengerator.R;

/** View binding of R.layout.activity_log_list_layout, written by hand: no binding generator runs under Maven. */
public final class LogListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarView topMenuLogList;

    @NonNull
    public final AppCompatEditText edtFilter;

    @NonNull
    public final AppCompatImageView imageClear;

    @NonNull
    public final AppCompatImageView imageDownload;

    @NonNull
    public final RecyclerView recyclerLog;

    public LogListBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView topMenuLogList, @NonNull AppCompatEditText edtFilter, @NonNull AppCompatImageView imageClear, @NonNull AppCompatImageView imageDownload, @NonNull RecyclerView recyclerLog) {
        this.rootView = rootView;
        this.topMenuLogList = topMenuLogList;
        this.edtFilter = edtFilter;
        this.imageClear = imageClear;
        this.imageDownload = imageDownload;
        this.recyclerLog = recyclerLog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params in the XML root are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false always returns the layout's own root rather than the parent,
        // which bind needs. The manual addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_log_list_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogListBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up. When a lookup breaks out of the block, id
        // therefore names the view that was missing.
        int id = 0;
        missingId: {
            // Lookups run in layout order and stop at the first absent view. For example, if
            // edtFilter is missing, the later ids are never looked up.
            id = R.id.topMenuLogList;
            TitleBarView topMenuLogList = ViewBindings.findChildViewById(rootView, id);
            if (topMenuLogList == null) {
                break missingId;
            }
            id = R.id.edtFilter;
            AppCompatEditText edtFilter = ViewBindings.findChildViewById(rootView, id);
            if (edtFilter == null) {
                break missingId;
            }
            id = R.id.imageClear;
            AppCompatImageView imageClear = ViewBindings.findChildViewById(rootView, id);
            if (imageClear == null) {
                break missingId;
            }
            id = R.id.imageDownload;
            AppCompatImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
            if (imageDownload == null) {
                break missingId;
            }
            id = R.id.recyclerLog;
            RecyclerView recyclerLog = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLog == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the given view is not a
            // LinearLayout.
            return new LogListBinding((LinearLayout) rootView, topMenuLogList, edtFilter, imageClear, imageDownload, recyclerLog);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
