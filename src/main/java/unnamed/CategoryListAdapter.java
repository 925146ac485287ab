/*
 * Shows a list of categories, each drawn in one of three row layouts chosen by the item's type.
 * getItemViewType returns the type, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder hands the item's template list to that holder's nested adapter.
 * openTemplate opens AIGenActivity for a template, with one click throttle shared by the whole
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.weldevio.gengerator.R;
import com.weldevio.gengerator.net.response.CategoryListItem;
import com.weldevio.gengerator.net.response.TemplateInfo;
import com.weldevio.gengerator.net.response.TemplateListParams;
import com.weldevio.gengerator.ui.template.AIGenActivity;

import java.util.List;

public final class CategoryListAdapter extends ListAdapter<CategoryListItem, RecyclerView.ViewHolder> {
    /**
     * One throttle for every row, so a tap on any template is dropped if it comes within 500 ms of
     * the last accepted tap anywhere in the list.
     */
    public final ClickThrottle clickGuard;

    public CategoryListAdapter() {
        super(new CategoryDiffCallback());
        this.clickGuard = new ClickThrottle();
    }

    public final void openTemplate(Context context, TemplateInfo templateInfo) {
        ClickThrottle throttle = this.clickGuard;
        // Ignore clicks that follow the previous one within 500 ms
        long currentTimeMillis = System.currentTimeMillis();
        // Example: if the last accepted tap was at 10000 ms, a tap at 10400 gives 400 and is
        // ignored, leaving lastClickTime unchanged. A tap at 10500 gives 500, so it is accepted
        // and becomes the new reference.
        if (currentTimeMillis - throttle.lastClickTime >= 500) {
            throttle.lastClickTime = currentTimeMillis;
            AIGenActivity.start(context, templateInfo, null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        List<TemplateInfo> templateInfo;
        CategoryListItem categoryListItem = getItem(i);
        if (viewHolder instanceof CategoryHolder) {
            CategoryHolder categoryHolder = (CategoryHolder) viewHolder;
            LinearLayout llMore = (LinearLayout) categoryHolder.binding.actionView;
            // DispatchLambda kind 27 receives this holder and item for the More row's click.
            ViewUtils.setOnClick(llMore, new DispatchLambda(27, categoryHolder, categoryListItem));
            AppCompatTextView appCompatTextView = (AppCompatTextView) categoryHolder.binding.labelView;
            TemplateListParams listParams = categoryListItem.getListParams();
            // The title falls back to "Template" when either listParams or its title is null.
            String title = listParams != null ? listParams.getTitle() : null;
            if (title == null) {
                title = "Template";
            }
            appCompatTextView.setText(title);
            categoryHolder.listAdapter.submitList(categoryListItem.getTemplateInfo());
        } else if (viewHolder instanceof TemplateRowHolder) {
            ((TemplateRowHolder) viewHolder).listAdapter.submitList(categoryListItem.getTemplateInfo());
        } else if (viewHolder instanceof CategoryBindingHolder) {
            CategoryBindingHolder bindingHolder = (CategoryBindingHolder) viewHolder;
            templateInfo = categoryListItem.getTemplateInfo();
            bindingHolder.listAdapter.submitList(templateInfo);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 skips both checks and builds the horizontal row at the end, type 2 the grid, and
        // type 3 the vertical banner layout. Any other type reaches Errors.illegalArgument.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType == 3) {
                    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_outer_content_vertical_item_layout, parent, false);
                    RecyclerView bannerList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerBanner);
                    if (bannerList != null) {
                        return new CategoryBindingHolder(this, new OuterContentItemBinding((ConstraintLayout) inflate, bannerList, 1, false));
                    }
                    // The message carries the resource name of the id that was not found.
                    Failures.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerBanner)));
                    return null;
                }
                Errors.illegalArgument("Unknown type");
                return null;
            }
            View gridItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_outer_content_grid_item_layout, parent, false);
            if (gridItem != null) {
                // The grid layout's root is itself the RecyclerView, so this cast needs that
                // layout to keep a RecyclerView as its root.
                RecyclerView gridList = (RecyclerView) gridItem;
                return new TemplateRowHolder(this, new OuterContentItemBinding(0, gridList, gridList));
            }
            Failures.throwNullPointer("rootView");
            return null;
        }
        View horizontalItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_outer_content_horizontal_item_layout, parent, false);
        // missingId is moved forward before each lookup, so the message at the end names the first
        // view not found. For example, if llMore is found and recyclerHorizontal is missing, it
        // names recyclerHorizontal.
        int missingId = R.id.llMore;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(horizontalItem, R.id.llMore);
        if (linearLayout != null) {
            missingId = R.id.recyclerHorizontal;
            RecyclerView horizontalList = (RecyclerView) ViewBindings.findChildViewById(horizontalItem, R.id.recyclerHorizontal);
            if (horizontalList != null) {
                missingId = R.id.tvTemplateTile;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(horizontalItem, R.id.tvTemplateTile);
                if (appCompatTextView != null) {
                    return new CategoryHolder(this, new ActivityItemBinding(2, (LinearLayout) horizontalItem, linearLayout, horizontalList, appCompatTextView));
                }
            }
        }
        Failures.throwNullPointer("Missing required view with ID: ".concat(horizontalItem.getResources().getResourceName(missingId)));
        return null;
    }

    @Override // androidx.recyclerview.widget.ListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // The item's type must be 1, 2 or 3 to match a branch in onCreateViewHolder.
        return getItem(position).getType();
    }
}
