/*
 * Binds the AI-generation upload dialog: inflate builds the view tree and bind finds the loading
 * image and loading text under a ConstraintLayout root. The layout ids are snake_case (iv_loading,
 * tv_loading_text) while the fields are camelCase. A missing id throws NullPointerException naming
 * it.
 */
package com.weldevio.gengerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.weldevio.gengerator.R;

/** View binding of R.layout.dialog_ai_gen_upload_layout, written by hand: no binding generator runs under Maven. */
public final class DialogAiGenUploadLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLoading;

    @NonNull
    public final AppCompatTextView tvLoadingText;

    public DialogAiGenUploadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivLoading, @NonNull AppCompatTextView tvLoadingText) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvLoadingText = tvLoadingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiGenUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiGenUploadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent only lends layout params, and attachToParent true needs it
        // to be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_ai_gen_upload_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiGenUploadLayoutBinding bind(@NonNull View rootView) {
        // Example: if iv_loading is found and tv_loading_text is not, id is R.id.tv_loading_text
        // at the break, so the message names that view rather than the first one looked up.
        int id = 0;
        missingId: {
            id = R.id.iv_loading;
            AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }
            id = R.id.tv_loading_text;
            AppCompatTextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingText == null) {
                break missingId;
            }
            // The cast needs a ConstraintLayout root, else ClassCastException.
            return new DialogAiGenUploadLayoutBinding((ConstraintLayout) rootView, ivLoading, tvLoadingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
