package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<FeedbackType>() {
    override fun areItemsTheSame(oldItem: FeedbackType, newItem: FeedbackType): Boolean {
        // Rows match by type alone; any other field change counts as a content change through
        // equals.
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: FeedbackType, newItem: FeedbackType): Boolean {
        return oldItem == newItem
    }
}
