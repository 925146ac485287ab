/*
 * RecyclerView list adapter for template banners, diffed with a shared TemplateDiffCallback.
 * onCreateViewHolder inflates the banner layout and checks its required child views before
 * building a TemplateItemBinding. onBindViewHolder sets the title and then hands the item to the
 * holder's bind. The listener is kept on the adapter, which each holder receives.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldevio.gengerator.R;
import com.weldevio.gengerator.net.response.TemplateInfo;

public final class TemplateBannerAdapter extends ListAdapter<TemplateInfo, RecyclerView.ViewHolder> {

    public final TemplateClickListener listener;

    public TemplateBannerAdapter(TemplateClickListener listener) {
        // DIFF_CALLBACK is static, so it is set at class load before any instance exists, even
        // though it is declared below.
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    public static final TemplateDiffCallback DIFF_CALLBACK = new TemplateDiffCallback();

    @Override
    public TemplateInfo getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateBannerViewHolder viewHolder = (TemplateBannerViewHolder) holder;
        // These getClass calls act as null checks: a null holder or item throws
        // NullPointerException here.
        viewHolder.getClass();
        Object itemAtPosition = getItem(position);
        itemAtPosition.getClass();
        TemplateInfo templateItem = (TemplateInfo) itemAtPosition;
        // A missing template name falls back to the literal "Template".
        viewHolder.binding.titleView.setText(templateItem.getParams().getName() != null ? templateItem.getParams().getName() : "Template");
        viewHolder.bind(templateItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches item views itself. The parent still
        // supplies the layout params.
        View inflate = layoutInflater.inflate(R.layout.adapter_inner_banner_item_layout, parent, false);
        // id is updated before each lookup, so the error below names the first missing view. For
        // example, a missing loadingBar reports the resource name of loadingBar.
        int id = R.id.imageBanner;
        ShapeableImageView imageBanner = (ShapeableImageView) ViewBindings.findChildViewById(inflate, id);
        if (imageBanner != null) {
            id = R.id.imageRetry;
            AppCompatImageButton imageRetry = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, id);
            if (imageRetry != null) {
                id = R.id.loadingBar;
                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                if (loadingBar != null) {
                    id = R.id.tvTemplateBTitle;
                    AppCompatTextView tvTemplateBTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                    if (tvTemplateBTitle != null) {
                        id = R.id.tvTry;
                        AppCompatTextView tvTry = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                        if (tvTry != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's root
                            // must be one.
                            TemplateItemBinding binding = new TemplateItemBinding((ConstraintLayout) inflate, imageBanner, imageRetry, loadingBar, tvTemplateBTitle, 0);
                            return new TemplateBannerViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String idName = inflate.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(idName);
        ThrowHelpers.throwNullPointer(message);
        return null;
    }
}
