/*
 * Holds the root ConstraintLayout and the two MaterialButtons of a two-button dialog layout, plus
 * the kind that says which layout they came from; getRoot hands back that root.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the two-button dialogs: dialog_ai_gen_leave_layout (kind 0: leave, cancel) and
 * dialog_no_token_layout (kind 1: cancel, login).
 */
public final class LeaveBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    /**
     * Which action each button performs depends on kind: firstButton means leave for kind 0 but
     * cancel for kind 1. Code wiring the buttons must check kind first.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public LeaveBinding(ConstraintLayout rootLayout, MaterialButton firstButton, MaterialButton secondButton, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
