/*
 * Binds the two-button tip dialog: bind finds btnCancel, btnConfirm and tvContent under a
 * ConstraintLayout root, in that order, and only a complete set reaches the private constructor,
 * which keeps them with the root.
 */
package com.weldevio.gengerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weldevio.gengerator.R;

/** View binding of dialog_tip_button_layout (ConfirmationDialog). */
public final class DialogTipButtonLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnConfirm;
    public final AppCompatTextView tvContent;

    private DialogTipButtonLayoutBinding(ConstraintLayout rootView, MaterialButton btnCancel, MaterialButton btnConfirm,
            AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogTipButtonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTipButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tip_button_layout, parent, false);
        // The inflate itself never attaches; attachToParent true needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogTipButtonLayoutBinding bind(View rootView) {
        // Nested checks stand in for a labeled block: id is reassigned just before each lookup, so
        // a failure falls through to the throw with the id of the first view not found. Example:
        // btnCancel found and btnConfirm absent leaves id at R.id.btnConfirm, and tvContent is
        // never searched.
        int id = R.id.btnCancel;
        MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.id.tvContent;
                AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    return new DialogTipButtonLayoutBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, tvContent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
