/*
 * Holds the login dialog's views in mutable fields that start null. Only kind is set at
 * construction. getRoot returns whatever root holds, so it is null until root is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_login_layout; LoginDialog looks the views up and fills the fields. */
public final class DialogLoginLayoutBinding implements ViewBinding {
    public final int kind;
    /**
     * Unlike the fields of the inflate-based bindings, these are not final, so they can be set
     * after construction and in any order.
     */
    public ConstraintLayout root;
    public ConstraintLayout btnGoogleLogin;
    public ConstraintLayout btnPasswordLogin;
    public ConstraintLayout btnTouristLogin;
    public AppCompatImageView imageBack;
    public AppCompatImageView imageClose;
    public AppCompatImageView ivLoading;
    public ConstraintLayout loginLoading;
    public RecyclerView recyclerSelectAccount;
    public AppCompatTextView tvContent;
    public AppCompatTextView tvUsePrivacy;
    public ViewSwitcher viewSwitcher;

    public DialogLoginLayoutBinding(int kind) {
        this.kind = kind;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
