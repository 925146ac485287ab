package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.databinding.ItemDeviceAccountLayoutBinding
import com.weldevio.gengerator.net.response.DeviceHistoryItem

/**
 * The accounts used before on this device (key_device_account), on the login dialog's account
 * page. A tapped row hands its item to onItemClick; its remove button hands the
 * item to removeDeviceLambda and drops the row.
 */
class DeviceAdapter(
    switchDeviceLambda: (DeviceHistoryItem) -> Unit,
    private val removeDeviceLambda: RemoveDeviceLambda,
    val cancelDeviceLambda: () -> Unit,
) : ListAdapter<DeviceHistoryItem, DeviceAdapter.DeviceHolder>(DeviceHistoryDiffCallback()) {

    val onItemClick: (DeviceHistoryItem) -> Unit = switchDeviceLambda

    class DeviceHolder(val binding: ItemDeviceAccountLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder =
        DeviceHolder(ItemDeviceAccountLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvEmail.text = item.email
        holder.binding.root.setOnClickListener { onItemClick(item) }
        holder.binding.tvRemove.setOnClickListener {
            removeDeviceLambda(item)
            submitList(currentList - item)
        }
    }
}
