/*
 * Binds the AI-generation screen: inflate builds activity_ai_gen_layout and passes it to bind,
 * which finds eleven views under a ConstraintLayout root and fails as a whole if any is absent.
 * The constructor stores them, then fills seven second-name fields. Six of these point at the same
 * view objects as bound fields, and tipView is looked up separately by id. A change made through
 * either name therefore shows in both, and the holder keeps no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

/**
 * View binding of activity_ai_gen_layout (AIGenActivity). The collectors and callbacks read some
 * views under a second name: imageOne/imageTwo are the two photo slots, costIcon the "+" between
 * them, generateButton and costText the button's label and cost, loadingView the preview's
 * progress and tipView the hint above the photos.
 */
public final class AIGenBinding implements ViewBinding {
    /**
     * Public, so callers can use the field directly as well as getRoot.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout conButton;
    public final FragmentContainerView fragmentTemplateVideo;
    public final AppCompatImageView imagePhotoAdd;
    public final ShapeableImageView imageSelectOne;
    public final ShapeableImageView imageSelectTwo;
    public final AppCompatImageView imageTemplatePreview;
    public final LinearLayout llPhoto;
    public final ProgressBar progressLoading;
    public final TitleBarView topMenu;
    public final AppCompatTextView tvButton;
    public final AppCompatTextView tvTemplateCredit;

    public final ShapeableImageView imageOne;
    public final ShapeableImageView imageTwo;
    public final AppCompatImageView costIcon;
    public final AppCompatTextView generateButton;
    public final AppCompatTextView costText;
    public final ProgressBar loadingView;
    public final AppCompatTextView tipView;

    /**
     * Public constructor: callers may pass views directly without bind's null check; tipView is
     * still looked up under the rootView passed in.
     */
    public AIGenBinding(ConstraintLayout rootView, ConstraintLayout conButton, FragmentContainerView fragmentTemplateVideo,
            AppCompatImageView imagePhotoAdd, ShapeableImageView imageSelectOne, ShapeableImageView imageSelectTwo,
            AppCompatImageView imageTemplatePreview, LinearLayout llPhoto, ProgressBar progressLoading, TitleBarView topMenu,
            AppCompatTextView tvButton, AppCompatTextView tvTemplateCredit) {
        this.rootView = rootView;
        this.conButton = conButton;
        this.fragmentTemplateVideo = fragmentTemplateVideo;
        this.imagePhotoAdd = imagePhotoAdd;
        this.imageSelectOne = imageSelectOne;
        this.imageSelectTwo = imageSelectTwo;
        this.imageTemplatePreview = imageTemplatePreview;
        this.llPhoto = llPhoto;
        this.progressLoading = progressLoading;
        this.topMenu = topMenu;
        this.tvButton = tvButton;
        this.tvTemplateCredit = tvTemplateCredit;
        // Aliases, not copies: imageOne and imageSelectOne are the same ShapeableImageView, so
        // setting an image through one is seen through the other.
        this.imageOne = imageSelectOne;
        this.imageTwo = imageSelectTwo;
        this.costIcon = imagePhotoAdd;
        this.generateButton = tvButton;
        this.costText = tvTemplateCredit;
        this.loadingView = progressLoading;
        // tvHint is not among bind's checked views, so when the layout lacks that id tipView is
        // null and no exception is thrown; findViewById here also tests rootView itself.
        this.tipView = rootView.findViewById(R.id.tvHint);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AIGenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AIGenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_ai_gen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AIGenBinding bind(View root) {
        ConstraintLayout conButton = ViewBindings.findChildViewById(root, R.id.conButton);
        FragmentContainerView fragmentTemplateVideo = ViewBindings.findChildViewById(root, R.id.fragmentTemplateVideo);
        AppCompatImageView imagePhotoAdd = ViewBindings.findChildViewById(root, R.id.imagePhotoAdd);
        ShapeableImageView imageSelectOne = ViewBindings.findChildViewById(root, R.id.imageSelectOne);
        ShapeableImageView imageSelectTwo = ViewBindings.findChildViewById(root, R.id.imageSelectTwo);
        AppCompatImageView imageTemplatePreview = ViewBindings.findChildViewById(root, R.id.imageTemplatePreview);
        LinearLayout llPhoto = ViewBindings.findChildViewById(root, R.id.llPhoto);
        ProgressBar progressLoading = ViewBindings.findChildViewById(root, R.id.progressLoading);
        TitleBarView topMenu = ViewBindings.findChildViewById(root, R.id.topMenu);
        AppCompatTextView tvButton = ViewBindings.findChildViewById(root, R.id.tvButton);
        AppCompatTextView tvTemplateCredit = ViewBindings.findChildViewById(root, R.id.tvTemplateCredit);
        // One combined check after all eleven lookups: the message names only the layout, not the
        // absent view.
        if (conButton == null || fragmentTemplateVideo == null || imagePhotoAdd == null || imageSelectOne == null
                || imageSelectTwo == null || imageTemplatePreview == null || llPhoto == null || progressLoading == null
                || topMenu == null || tvButton == null || tvTemplateCredit == null) {
            throw new NullPointerException("Missing required view in activity_ai_gen_layout");
        }
        // The cast needs a ConstraintLayout root, else ClassCastException.
        return new AIGenBinding((ConstraintLayout) root, conButton, fragmentTemplateVideo, imagePhotoAdd, imageSelectOne,
                imageSelectTwo, imageTemplatePreview, llPhoto, progressLoading, topMenu, tvButton, tvTemplateCredit);
    }
}
