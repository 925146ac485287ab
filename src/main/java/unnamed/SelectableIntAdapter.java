/*
 * RecyclerView list adapter for integers with a single highlighted item. selectedPosition is the
 * only selection state: submitList keeps it inside the new list, setSelectedPosition redraws the
 * old and new rows, and onBindViewHolder styles each row from it and attaches a click listener
 * carrying the row's position.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevio.gengerator.R;

import java.util.List;

public final class SelectableIntAdapter extends ListAdapter {
    public final PositionSelectedListener listener;
    /**
     * -1 means no item is selected; any other value is an index that was valid when it was set.
     */
    public int selectedPosition;

    public SelectableIntAdapter(PositionSelectedListener resultImageLoadListener) {
        super(new IntItemDiffCallback());
        this.listener = resultImageLoadListener;
        this.selectedPosition = -1;
    }

    /**
     * Only rows inside the current list are redrawn, so an out-of-range old or new index changes
     * the field without any notify call.
     */
    public final void setSelectedPosition(int position) {
        if (this.selectedPosition != position) {
            int previous = this.selectedPosition;
            this.selectedPosition = position;
            if (previous >= 0 && previous < getCurrentList().size()) {
                notifyItemChanged(previous);
            }
            int current = this.selectedPosition;
            if (current >= 0 && current < getCurrentList().size()) {
                notifyItemChanged(this.selectedPosition);
            }
        }
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final void submitList(List list) {
        // ListAdapter may diff on a background thread, so getCurrentList can still hold the old
        // list while the checks below run.
        super.submitList(list);
        // A non-empty list with nothing selected selects row 0; with 5 selected and a new list of
        // 3 rows, the selection resets to 0; a null or empty list clears it to -1 with no redraw.
        if (list != null && !list.isEmpty() && this.selectedPosition == -1) {
            this.selectedPosition = 0;
            notifyItemChanged(0);
        } else if (list != null && !list.isEmpty()) {
            if (this.selectedPosition >= list.size()) {
                setSelectedPosition(0);
            }
        } else {
            this.selectedPosition = -1;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextItemViewHolder holder = (TextItemViewHolder) viewHolder;
        boolean selected = position == this.selectedPosition;
        int intValue = ((Number) getItem(position)).intValue();
        TextViewBinding binding = holder.binding;
        AppCompatTextView appCompatTextView = binding.textView;
        View root = binding.root;
        appCompatTextView.setText(String.valueOf(intValue));
        if (selected) {
            appCompatTextView.setBackgroundResource(R.drawable.shape_common_bg_14_radius_border_ea3d41);
            // Style 1 is Typeface.BOLD applied to the current typeface; the other branch creates a
            // NORMAL (0) variant.
            appCompatTextView.setTypeface(appCompatTextView.getTypeface(), 1);
            appCompatTextView.setTextColor(ContextCompat.getColor(root.getContext(), R.color.white));
        } else {
            appCompatTextView.setBackgroundResource(R.drawable.shape_common_bg_14_radius_border_717070);
            appCompatTextView.setTypeface(Typeface.create(appCompatTextView.getTypeface(), 0));
            appCompatTextView.setTextColor(ContextCompat.getColor(root.getContext(), R.color.color_default_11_717070));
        }
        // The position is captured at bind time, so a click reports the index this row had when it
        // was last bound.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position, 4));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_template_attribute_item_layout, viewGroup, false);
        if (view != null) {
            // The layout root must be an AppCompatTextView; any other root type throws
            // ClassCastException here.
            AppCompatTextView textView = (AppCompatTextView) view;
            return new TextItemViewHolder(new TextViewBinding(textView, textView, 1));
        }
        ThrowHelpers.throwNullPointer("rootView");
        return null;
    }
}
