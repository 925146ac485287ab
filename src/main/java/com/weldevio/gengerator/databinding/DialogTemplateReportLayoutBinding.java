/*
 * Binds the template report dialog: inflate builds the view tree and bind finds the report button,
 * the close image and a RecyclerView under a ConstraintLayout root. The constructor is private, so
 * bind is the only way to get a holder. rootView is a public field, so callers can read it
 * directly as well as through getRoot.
 */
package com.weldevio.gengerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weldevio.gengerator.R;

/** View binding of dialog_template_report_layout (ReportDialog). */
public final class DialogTemplateReportLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnReport;
    public final AppCompatImageView imageClose;
    public final RecyclerView recycler;

    private DialogTemplateReportLayoutBinding(ConstraintLayout rootView, MaterialButton btnReport,
            AppCompatImageView imageClose, RecyclerView recycler) {
        this.rootView = rootView;
        this.btnReport = btnReport;
        this.imageClose = imageClose;
        this.recycler = recycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogTemplateReportLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTemplateReportLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_template_report_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTemplateReportLayoutBinding bind(View root) {
        MaterialButton btnReport = ViewBindings.findChildViewById(root, R.id.btnReport);
        AppCompatImageView imageClose = ViewBindings.findChildViewById(root, R.id.imageClose);
        RecyclerView recycler = ViewBindings.findChildViewById(root, R.id.recycler);
        // All three lookups run before one combined check, so the message does not say which view
        // was absent; the caller sees only the layout name.
        if (btnReport == null || imageClose == null || recycler == null) {
            throw new NullPointerException("Missing required view in dialog_template_report_layout");
        }
        return new DialogTemplateReportLayoutBinding((ConstraintLayout) root, btnReport, imageClose, recycler);
    }
}
