package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<FeedbackFile>() {
    /**
     * Items match only when fully equal, so any edit counts as a remove plus insert.
     */
    override fun areItemsTheSame(oldItem: FeedbackFile, newItem: FeedbackFile) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FeedbackFile, newItem: FeedbackFile) = oldItem == newItem
}
