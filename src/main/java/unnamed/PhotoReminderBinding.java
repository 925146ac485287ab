/*
 * Inflates activity_select_photo_first_upload_reminder_layout and looks up its four child views
 * once, so callers get typed fields instead of repeated lookups. inflate always inflates
 * unattached and adds the root itself only when asked; bind does the lookups and fails at once if
 * any view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

/**
 * View binding of activity_select_photo_first_upload_reminder_layout
 * (SelectPhotoFirstUploadReminderActivity); the checkbox is read as reminderCheckBox.
 */
public final class PhotoReminderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnSubmit;
    public final MaterialCheckBox reminderCheckBox;
    public final RecyclerView recyclerReminder;
    public final TitleBarView topMenuReminder;

    public PhotoReminderBinding(ConstraintLayout rootView, MaterialButton btnSubmit, MaterialCheckBox checkbox,
            RecyclerView recyclerReminder, TitleBarView topMenuReminder) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.reminderCheckBox = checkbox;
        this.recyclerReminder = recyclerReminder;
        this.topMenuReminder = topMenuReminder;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given parent layout params.
     */
    public static PhotoReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the returned view is the layout's root rather than
        // the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_select_photo_first_upload_reminder_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoReminderBinding bind(View root) {
        MaterialButton btnSubmit = ViewBindings.findChildViewById(root, R.id.btnSubmit);
        MaterialCheckBox checkbox = ViewBindings.findChildViewById(root, R.id.checkbox);
        RecyclerView recyclerReminder = ViewBindings.findChildViewById(root, R.id.recyclerReminder);
        TitleBarView topMenuReminder = ViewBindings.findChildViewById(root, R.id.topMenuReminder);
        // All four views are required: a layout lacking any of them ends here with a
        // NullPointerException naming the layout, before a binding exists.
        if (btnSubmit == null || checkbox == null || recyclerReminder == null || topMenuReminder == null) {
            throw new NullPointerException("Missing required view in activity_select_photo_first_upload_reminder_layout");
        }
        // The cast assumes the layout root is a ConstraintLayout; another root type throws
        // ClassCastException.
        return new PhotoReminderBinding((ConstraintLayout) root, btnSubmit, checkbox, recyclerReminder, topMenuReminder);
    }
}
