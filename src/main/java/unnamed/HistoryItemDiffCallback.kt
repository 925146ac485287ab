/*
 * Tells DiffUtil that two history entries are the same item when their orderUid matches, and
 * unchanged only when their full data is equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.weldevio.gengerator.net.response.HistoryItem

class HistoryItemDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
        return oldItem.orderUid == newItem.orderUid
    }

    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
        return oldItem == newItem
    }
}
