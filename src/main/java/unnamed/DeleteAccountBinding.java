/*
 * Holds the views of the delete-account screen. inflate builds the layout and hands its root to
 * bind, which looks up the submit button, the two check boxes and the title bar by id and keeps
 * them with the root. Callers then reach each view through the public fields, and reach the whole
 * screen through getRoot().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

/** View binding of activity_delete_account_layout (the delete-account screen). */
public final class DeleteAccountBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnSubmit;
    public final MaterialCheckBox checkOne;
    public final MaterialCheckBox checkTwo;
    public final TitleBarView topMenuDeleteAccount;

    public DeleteAccountBinding(ConstraintLayout rootView, MaterialButton btnSubmit, MaterialCheckBox checkOne,
            MaterialCheckBox checkTwo, TitleBarView topMenuDeleteAccount) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.topMenuDeleteAccount = topMenuDeleteAccount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so the parent still supplies layout params
     * while the inflated view, not the parent, comes back. It is added to the parent by hand only
     * when asked.
     */
    public static DeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_delete_account_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DeleteAccountBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws.
        return new DeleteAccountBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.btnSubmit),
                rootView.findViewById(R.id.checkOne), rootView.findViewById(R.id.checkTwo),
                rootView.findViewById(R.id.topMenuDeleteAccount));
    }
}
