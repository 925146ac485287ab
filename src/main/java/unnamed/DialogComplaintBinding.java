/*
 * Holds the views of the two complaint dialogs. One constructor fills the report form's button,
 * text field, close icon and list; the other, told apart by its extra int, fills the result's
 * button, close icon and text. Each leaves the other layout's fields null, and both share
 * imageClose. inflate and bind only handle the form layout, so nothing here inflates the result
 * layout; that binding comes only from its constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weldevio.gengerator.R;

/**
 * The complaint's two layouts: dialog_generation_complaint_layout (ComplaintDialog: btnReport,
 * edtDes, imageClose, recycler) and, built with a kind, dialog_generation_complaint_result_layout
 * (MessageDialog's complaint status: btnClick, imageClose, tvContent). Views of the other layout
 * are null.
 */
public final class DialogComplaintBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnReport;
    public final AppCompatEditText edtDes;
    public final AppCompatImageView imageClose;
    public final RecyclerView recycler;
    public final MaterialButton btnClick;
    public final AppCompatTextView tvContent;

    /**
     * Form binding: btnClick and tvContent stay null, so code holding this kind must not touch
     * them.
     */
    public DialogComplaintBinding(ConstraintLayout rootView, MaterialButton btnReport, AppCompatEditText edtDes,
            AppCompatImageView imageClose, RecyclerView recycler) {
        this.rootView = rootView;
        this.btnReport = btnReport;
        this.edtDes = edtDes;
        this.imageClose = imageClose;
        this.recycler = recycler;
        this.btnClick = null;
        this.tvContent = null;
    }

    /**
     * Result binding: btnReport, edtDes and recycler stay null.
     */
    public DialogComplaintBinding(ConstraintLayout rootView, MaterialButton btnClick, AppCompatImageView imageClose,
            AppCompatTextView tvContent, int kind) {
        this.rootView = rootView;
        this.btnReport = null;
        this.edtDes = null;
        this.imageClose = imageClose;
        this.recycler = null;
        this.btnClick = btnClick;
        this.tvContent = tvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets the parent supply layout params while returning the
     * inflated view itself. The view is added to the parent only on request.
     */
    public static DialogComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_generation_complaint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The caller's target type fixes T. A missing id fails at once with the resource name in the
     * message, instead of leaving a null field.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Arguments are evaluated left to right, so the first missing view in the order button, text
     * field, close icon, list is the one reported. The root must be a ConstraintLayout.
     */
    public static DialogComplaintBinding bind(View root) {
        return new DialogComplaintBinding((ConstraintLayout) root,
                require(root, R.id.btnReport),
                require(root, R.id.edtDes),
                require(root, R.id.imageClose),
                require(root, R.id.recycler));
    }
}
