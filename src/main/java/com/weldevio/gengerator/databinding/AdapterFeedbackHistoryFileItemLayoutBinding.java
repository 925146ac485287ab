/*
 * Binds one feedback-history file row: inflate builds the view tree, bind finds the two image
 * views image and imageIcon under a CardView root, and the constructor stores them. A missing id
 * ends bind with a NullPointerException naming it; a root that is not a CardView ends it with
 * ClassCastException.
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
import androidx.cardview.widget.CardView;
import com.weldevio.gengerator.R;

/** View binding of R.layout.adapter_feedback_history_file_item_layout, written by hand: no binding generator runs under Maven. */
public final class AdapterFeedbackHistoryFileItemLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView imageIcon;

    public AdapterFeedbackHistoryFileItemLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageIcon) {
        this.rootView = rootView;
        this.image = image;
        this.imageIcon = imageIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFeedbackHistoryFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFeedbackHistoryFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only lends layout params; attaching happens through addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_feedback_history_file_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFeedbackHistoryFileItemLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, if image is found but imageIcon is not,
        // the break leaves id equal to R.id.imageIcon and the message names imageIcon's resource.
        int id = 0;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.imageIcon;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            return new AdapterFeedbackHistoryFileItemLayoutBinding((CardView) rootView, image, imageIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
