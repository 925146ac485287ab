/*
 * Holds the tips dialog's root layout, confirm button and content text exactly as the constructor
 * receives them, together with a kind number. getRoot hands back the root layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of dialog_tips_layout (MessageDialog mode 2). */
public final class DialogTipsLayoutBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final MaterialButton btnConfirm;
    public final AppCompatTextView tvContent;

    /**
     * No lookup happens here: the caller finds the views and passes them in, and none of them is
     * checked for null.
     */
    public DialogTipsLayoutBinding(ConstraintLayout rootLayout, MaterialButton btnConfirm, AppCompatTextView tvContent, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
