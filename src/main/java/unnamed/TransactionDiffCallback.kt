/*
 * Lets DiffUtil match transactions by id and redraw a row only when equals reports that its
 * contents changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

import com.weldevio.gengerator.net.response.TransactionItem

class TransactionDiffCallback : DiffUtil.ItemCallback<TransactionItem>() {
    override fun areItemsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean = oldItem == newItem
}
