/*
 * Holds one credits history row's views: a group, a loading progress bar and text views for the
 * credit amount, name and time. bind casts the root, finds each child by id and passes the views
 * to a public constructor. Neither step checks for a missing child.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.weldevio.gengerator.R;

/** View binding of adapter_fund_history_item_layout (one credits history row). */
public final class AdapterFundHistoryItemLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The same object as the root, because bind passes the root for both.
     */
    public final ConstraintLayout layout;
    public final Group group;
    public final ProgressBar progressLoading;
    public final AppCompatTextView tvCredit;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvTime;

    /**
     * Public, so a caller can build a binding from views it already holds. No argument is checked.
     */
    public AdapterFundHistoryItemLayoutBinding(ConstraintLayout rootView, ConstraintLayout layout, Group group,
            ProgressBar progressLoading, AppCompatTextView tvCredit, AppCompatTextView tvName, AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.layout = layout;
        this.group = group;
        this.progressLoading = progressLoading;
        this.tvCredit = tvCredit;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AdapterFundHistoryItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterFundHistoryItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_fund_history_item_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AdapterFundHistoryItemLayoutBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Each findViewById result is stored as it is, so a missing child leaves a null field that
        // shows up only when that field is used.
        return new AdapterFundHistoryItemLayoutBinding(root, root, rootView.findViewById(R.id.group),
                rootView.findViewById(R.id.progressLoading), rootView.findViewById(R.id.tvCredit),
                rootView.findViewById(R.id.tvName), rootView.findViewById(R.id.tvTime));
    }
}
