package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of dialog_generation_complaint_result_layout (MessageDialog mode 0). */
public final class DialogComplaintBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final MaterialButton btnClick;
    public final AppCompatImageView imageClose;
    public final AppCompatTextView tvContent;

    public DialogComplaintBinding(ConstraintLayout rootLayout, MaterialButton btnClick, AppCompatImageView imageClose,
            AppCompatTextView tvContent, int i) {
        this.kind = i;
        this.rootLayout = rootLayout;
        this.btnClick = btnClick;
        this.imageClose = imageClose;
        this.tvContent = tvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
