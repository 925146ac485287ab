/*
 * Tells DiffUtil that two category items are the same entry when their type and id both match, and
 * that an entry needs rebinding when the items are not equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.weldevio.gengerator.net.response.CategoryListItem

class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryListItem>() {

    override fun areContentsTheSame(
        oldItem: CategoryListItem,
        newItem: CategoryListItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: CategoryListItem,
        newItem: CategoryListItem
    ): Boolean {
        return oldItem.type == newItem.type && oldItem.id == newItem.id
    }
}
