/*
 * A view binding that holds a ConstraintLayout, an image view and a kind tag.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;

    public ContentBinding(ConstraintLayout rootLayout, AppCompatImageView imageView, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Both branches return the same layout, so getRoot() gives rootLayout for every kind
        // value.
        switch (this.kind) {
            case 0:
                return this.rootLayout;
            default:
                ConstraintLayout root = this.rootLayout;
                return root;
        }
    }
}
