package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;
    public final Lazy nestedAdapter;

    public NestedListViewHolder(ListItemBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
        // The adapter is lazy, but line 743 forces it during construction.
        this.nestedAdapter = LazyKt.lazy(new ConfirmDialogConfig(2));
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
        recyclerView.setAdapter((FeedbackFileAdapter) this.nestedAdapter.getValue());
    }
}
