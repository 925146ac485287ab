/*
 * Holds the views of the update dialog's layout for ActionDialog. It only stores the views it is
 * given and reports rootLayout as its root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_update_version (ActionDialog kind 5). */
public final class TipButtonLayoutBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView cancelButton;
    public final TextView updateButton;
    public final TextView versionText;

    public TipButtonLayoutBinding(int i, ConstraintLayout rootLayout, AppCompatTextView cancelButton,
            TextView updateButton, TextView versionText) {
        // The int is stored as given; nothing in this class reads kind.
        this.kind = i;
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.updateButton = updateButton;
        this.versionText = versionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
