/*
 * Lets DiffUtil tell when device-history rows are the same entry and when their shown data
 * changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

import com.weldevio.gengerator.net.response.DeviceHistoryItem

class DeviceHistoryDiffCallback : DiffUtil.ItemCallback<DeviceHistoryItem>() {
    /**
     * lastUsedTime is part of the identity, so a newer use time makes DiffUtil treat the row as
     * removed and reinserted rather than changed.
     */
    override fun areItemsTheSame(oldItem: DeviceHistoryItem, newItem: DeviceHistoryItem): Boolean =
        oldItem.email == newItem.email && oldItem.userId == newItem.userId && oldItem.loginType == newItem.loginType && oldItem.lastUsedTime == newItem.lastUsedTime

    override fun areContentsTheSame(oldItem: DeviceHistoryItem, newItem: DeviceHistoryItem): Boolean = oldItem == newItem
}
