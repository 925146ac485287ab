package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of StatusDialog's two layouts, built by StatusDialog itself. The six views come in the
 * order of their roles: body text, button, main view, main image, icon image, title text.
 * Mode 0 (dialog_ai_gen_generating_layout): btnPurchase, btnViewLater, conPurchase,
 * imageGenerating, imageGeneratingClose, tvTakingTooLong.
 * Mode 1 (dialog_notification_layout): tvContent, btnClick, image, imageClose, iv_loading, tvTitle;
 * there the loading image is also read as image and the picture as shapeImage.
 */
public final class StatusDialogBinding implements ViewBinding {
    public final ViewGroup root;
    public final View bodyText;
    public final View button;
    public final View mainView;
    public final View mainImage;
    public final View iconImage;
    public final View titleText;
    public final View image;
    public final View shapeImage;

    public StatusDialogBinding(ViewGroup root, View bodyText, View button, View mainView, View mainImage,
            View iconImage, View titleText) {
        this.root = root;
        this.bodyText = bodyText;
        this.button = button;
        this.mainView = mainView;
        this.mainImage = mainImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.image = iconImage;
        this.shapeImage = mainView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
