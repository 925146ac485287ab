/*
 * Holds the views of the insufficient-credits dialog layout so they can be reached directly
 * without lookups. getRoot returns the root layout, as the ViewBinding contract requires.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of dialog_ai_gen_insufficient_layout (ActionDialog kind 0). */
public final class CreditDialogBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final MaterialButton actionButton;
    public final AppCompatImageView closeImage;
    public final AppCompatTextView messageText;

    /**
     * The views arrive already inflated. The constructor only stores them, so each field stays
     * fixed for the binding's life.
     */
    public CreditDialogBinding(ConstraintLayout rootLayout, MaterialButton actionButton, AppCompatImageView closeImage,
            AppCompatTextView messageText, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.closeImage = closeImage;
        this.messageText = messageText;
    }

    /**
     * Returns the same ConstraintLayout that was passed to the constructor, which is the top of
     * this binding's view tree.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
