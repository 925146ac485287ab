/*
 * Holds the root ConstraintLayout and the spinner image of the loading dialog, together with a
 * kind value that this code stores but never reads. getRoot returns that root.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_loading_layout (LoadingDialog). */
public final class LoadingBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    /**
     * Only this image view is exposed; the root's other children are reached through rootLayout.
     */
    public final AppCompatImageView loadingImage;

    public LoadingBinding(ConstraintLayout rootLayout, AppCompatImageView loadingImage, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.loadingImage = loadingImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
