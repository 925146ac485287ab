/*
 * Holds the views of the password-login dialog, handed in ready-made through the constructor; the
 * class does no inflating or lookup itself, so whoever builds it must find each view first.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/** View binding of dialog_password_login_layout (ActionDialog kind 4). */
public final class PasswordLoginBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton loginButton;
    public final MaterialCheckBox rememberCheck;
    public final ConstraintLayout loadingLayout;
    public final AppCompatEditText emailEdit;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView loadingImage;
    public final AppCompatEditText passwordEdit;

    /**
     * The parameters are positional and several share a type (two constraint layouts, two edit
     * texts, two image views), so swapped arguments still compile and bind the wrong views.
     */
    public PasswordLoginBinding(ConstraintLayout rootLayout, MaterialButton loginButton, MaterialCheckBox rememberCheck,
            ConstraintLayout loadingLayout, AppCompatEditText emailEdit, AppCompatImageView closeImage,
            AppCompatImageView loadingImage, AppCompatEditText passwordEdit) {
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.rememberCheck = rememberCheck;
        this.loadingLayout = loadingLayout;
        this.emailEdit = emailEdit;
        this.closeImage = closeImage;
        this.loadingImage = loadingImage;
        this.passwordEdit = passwordEdit;
    }

    /**
     * Returns rootLayout, the view that the ViewBinding contract treats as the whole layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
