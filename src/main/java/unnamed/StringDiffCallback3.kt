package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for string items.
 */
class StringDiffCallback : DiffUtil.ItemCallback<String>() {
    /**
     * A string has no identity apart from its value, so an edited item appears as remove plus
     * insert.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
