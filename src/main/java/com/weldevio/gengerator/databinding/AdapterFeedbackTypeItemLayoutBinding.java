/*
 * Binds a feedback-type row whose whole layout is one AppCompatTextView: the root is the only view
 * held, so bind looks up nothing and just casts. getRoot hands back that text view for callers to
 * fill.
 */
package com.weldevio.gengerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import com.weldevio.gengerator.R;

/** View binding of R.layout.adapter_feedback_type_item_layout, written by hand: no binding generator runs under Maven. */
public final class AdapterFeedbackTypeItemLayoutBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    public AdapterFeedbackTypeItemLayoutBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFeedbackTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFeedbackTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.adapter_feedback_type_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFeedbackTypeItemLayoutBinding bind(@NonNull View rootView) {
        // No child lookup, so no missing-id error can occur; a root of any other type throws
        // ClassCastException instead.
        return new AdapterFeedbackTypeItemLayoutBinding((AppCompatTextView) rootView);
    }
}
