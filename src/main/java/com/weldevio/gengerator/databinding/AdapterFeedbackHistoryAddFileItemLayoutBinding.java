/*
 * Binds one feedback-history add-file row: inflate builds the view tree and passes it to bind,
 * which finds five image views by id under a FrameLayout root and stores them with the root in an
 * immutable holder. Callers then read the public fields or getRoot. If any of the five ids is
 * absent, bind throws a NullPointerException naming the first absent one, and no holder is made.
 */
package com.weldevio.gengerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.weldevio.gengerator.R;

/** View binding of R.layout.adapter_feedback_history_add_file_item_layout, written by hand: no binding generator runs under Maven. */
public final class AdapterFeedbackHistoryAddFileItemLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imagePreview;

    @NonNull
    public final AppCompatImageView imageAdd;

    @NonNull
    public final AppCompatImageView imageVideo;

    @NonNull
    public final AppCompatImageView imageFile;

    @NonNull
    public final AppCompatImageView ivClose;

    public AdapterFeedbackHistoryAddFileItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imagePreview, @NonNull AppCompatImageView imageAdd, @NonNull AppCompatImageView imageVideo, @NonNull AppCompatImageView imageFile, @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.imagePreview = imagePreview;
        this.imageAdd = imageAdd;
        this.imageVideo = imageVideo;
        this.imageFile = imageFile;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFeedbackHistoryAddFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFeedbackHistoryAddFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching: a non-null parent only supplies layout
        // params, and the addView below does the attaching, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_feedback_history_add_file_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFeedbackHistoryAddFileItemLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup and still holds it when a null result breaks out, so the
        // message names the first view not found. Example: with imageVideo absent, imagePreview
        // and imageAdd are found, the break comes with id equal to R.id.imageVideo, and its
        // resource name ends the message.
        int id = 0;
        missingId: {
            id = R.id.imagePreview;
            AppCompatImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }
            id = R.id.imageAdd;
            AppCompatImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
            if (imageAdd == null) {
                break missingId;
            }
            id = R.id.imageVideo;
            AppCompatImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
            if (imageVideo == null) {
                break missingId;
            }
            id = R.id.imageFile;
            AppCompatImageView imageFile = ViewBindings.findChildViewById(rootView, id);
            if (imageFile == null) {
                break missingId;
            }
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            // The cast expects a FrameLayout root; any other root type throws ClassCastException
            // here, after all five lookups succeeded.
            return new AdapterFeedbackHistoryAddFileItemLayoutBinding((FrameLayout) rootView, imagePreview, imageAdd, imageVideo, imageFile, ivClose);
        }
        // Reached only through a break, with id naming the view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
