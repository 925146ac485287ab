package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for [LogEntry] items.
 */
class ListItemDiffCallback internal constructor() : DiffUtil.ItemCallback<LogEntry>() {

  override fun areItemsTheSame(oldItem: LogEntry, newItem: LogEntry): Boolean {
    // Items match on id plus timestamp, so any other field change counts as a content change and
    // rebinds.
    return oldItem.id == newItem.id && oldItem.timestamp == newItem.timestamp
  }

  override fun areContentsTheSame(oldItem: LogEntry, newItem: LogEntry): Boolean {
    return oldItem == newItem
  }
}
