/*
 * Binds one log row: inflate builds the view tree, bind finds four text views (tvLevel, tvTag,
 * tvTime, tvMessage) under a LinearLayout root in that order, and the constructor keeps them as
 * final fields. The first id not found stops bind with a NullPointerException naming it; the root
 * must be a LinearLayout or the cast fails.
 */
package com.weldevio.gengerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.weldevio.gengerator.R;

/** View binding of R.layout.adapter_log_item_layout, written by hand: no binding generator runs under Maven. */
public final class AdapterLogItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvLevel;

    @NonNull
    public final AppCompatTextView tvTag;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvMessage;

    public AdapterLogItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.tvLevel = tvLevel;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a non-null parent only supplies layout params for the root, and
        // addView does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_log_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLogItemLayoutBinding bind(@NonNull View rootView) {
        // id holds the current lookup so the exception below can name it. Example: tvLevel and
        // tvTag present but tvTime absent gives a break with id equal to R.id.tvTime, and
        // tvMessage is then never looked up.
        int id = 0;
        missingId: {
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
            return new AdapterLogItemLayoutBinding((LinearLayout) rootView, tvLevel, tvTag, tvTime, tvMessage);
        }
        // Reached only through a break; the message carries the resource name of the id, not its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
