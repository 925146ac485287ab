/*
 * A RecyclerView view holder for a feedback history row. It sets up a nested horizontal list that
 * shows the row's files through its own adapter.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public final FeedbackHistoryItemBinding binding;
    public final Lazy nestedAdapter;

    public NestedListViewHolder(FeedbackHistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The adapter is lazy, but the setAdapter call below forces it during construction.
        this.nestedAdapter = LazyKt.lazy(() -> new FeedbackFileAdapter(new FeedbackFileDiffCallback()));
        RecyclerView recyclerView = binding.recyclerFeedbackFile;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
        recyclerView.setAdapter((FeedbackFileAdapter) this.nestedAdapter.getValue());
    }
}
