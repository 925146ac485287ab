/*
 * Treats attachment strings as both identity and content, so any changed string counts as a
 * removal plus an insertion.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class FeedbackFileDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
