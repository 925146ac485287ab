/*
 * Holds the views of one template card. inflateTemplateItem inflates the item layout without
 * attaching it, looks up each required child by id in turn, and hands them to the constructor with
 * kind 1. The constructor stores the single retry button under five names, so all of them refer to
 * one view. getRoot gives RecyclerView holders the card's ConstraintLayout to use as their item
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldevio.gengerator.R;

/**
 * Binding of one template card: cover image, retry button, loading bar and title. Kind 0 is the
 * banner card (adapter_inner_banner_item_layout); kind 1 is the card of the rows, grids and the
 * "More" list (adapter_inner_template_item_layout). The retry button, shown when the cover did not
 * load, is read under several names (contentView, indicatorView, indicatorButton, actionButton).
 */
public final class TemplateItemBinding implements ViewBinding {
    /**
     * Set by the caller; inflateTemplateItem passes 1, and nothing in this class reads it.
     */
    public final int kind;
    public final ConstraintLayout root;
    public final ShapeableImageView coverView;
    public final AppCompatImageButton contentView;
    public final AppCompatImageButton button;
    public final AppCompatImageButton indicatorView;
    public final AppCompatImageButton indicatorButton;
    public final AppCompatImageButton actionButton;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;

    public TemplateItemBinding(ConstraintLayout root, ShapeableImageView coverView, AppCompatImageButton button,
            ProgressBar progressBar, AppCompatTextView titleView, int kind) {
        this.kind = kind;
        this.root = root;
        this.coverView = coverView;
        // All five button fields get the same view, so changing the visibility through any one of
        // them changes it for all of them.
        this.contentView = button;
        this.button = button;
        this.indicatorView = button;
        this.indicatorButton = button;
        this.actionButton = button;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates adapter_inner_template_item_layout (kind 1) into parent without attaching it. */
    public static TemplateItemBinding inflateTemplateItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_inner_template_item_layout, parent, false);
        // id is reassigned before each lookup, so when a lookup returns null the exception names
        // the view that was missing and not an earlier one.
        int id = R.id.imageCover;
        ShapeableImageView imageCover = ViewBindings.findChildViewById(view, id);
        if (imageCover != null) {
            id = R.id.imageRetry;
            AppCompatImageButton imageRetry = ViewBindings.findChildViewById(view, id);
            if (imageRetry != null) {
                id = R.id.loadingBar;
                ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
                if (loadingBar != null) {
                    id = R.id.tvTemplateName;
                    AppCompatTextView tvTemplateName = ViewBindings.findChildViewById(view, id);
                    if (tvTemplateName != null) {
                        // The cast relies on the layout's root being a ConstraintLayout. The view
                        // was inflated with attachToRoot false, so the adapter decides when to
                        // attach it.
                        return new TemplateItemBinding((ConstraintLayout) view, imageCover, imageRetry, loadingBar,
                                tvTemplateName, 1);
                    }
                }
            }
        }
        // This line is reached only after a failed lookup. id still holds that view's id, so a
        // missing loadingBar, for example, puts loadingBar's resource name in the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
