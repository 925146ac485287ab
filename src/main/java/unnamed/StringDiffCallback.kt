/*
 * Treats equal strings as the same unchanged item, so DiffUtil sees any edited string as one
 * removal plus one insertion.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for string items.
 */
class StringDiffCallback : DiffUtil.ItemCallback<String>() {

  override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

  override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
