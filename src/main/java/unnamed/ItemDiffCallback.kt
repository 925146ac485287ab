package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // Rows match by type alone; any other field change counts as a content change through
        // equals.
        if (oldItem is FeedbackType && newItem is FeedbackType) return oldItem.type == newItem.type
        // Other items match only when fully equal, so any edit counts as a remove plus insert.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
