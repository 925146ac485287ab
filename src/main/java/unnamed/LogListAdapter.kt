package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.R
import com.weldevio.gengerator.databinding.AdapterLogItemLayoutBinding
import com.weldevio.gengerator.ui.log.LogListActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The log list's adapter: one row per entry (time, level, tag and the start of the message); a
 * tapped row opens the entry in LogDetailActivity.
 */
class LogListAdapter(private val activity: LogListActivity) :
    ListAdapter<LogEntry, LogListAdapter.LogViewHolder>(ListItemDiffCallback()) {

    class LogViewHolder(val binding: AdapterLogItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private val timeFormat = SimpleDateFormat("MM-dd HH:mm:ss", Locale.US)

    /** Opens an entry in the detail screen (DispatchLambda 23 hands the tapped row's entry here). */
    val onItemClick: (LogEntry) -> Unit = { LogListClickHandler(activity, 2)(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LogViewHolder(AdapterLogItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvTime.text = timeFormat.format(Date(item.timestamp))
        // The level's colour follows the detail screen's.
        binding.tvLevel.text = item.level.take(3)
        binding.tvLevel.setTextColor(
            ContextCompat.getColor(
                activity, when (item.level) {
                    "ERROR" -> R.color.color_default_1_ea3d41
                    "VERBOSE" -> R.color.color_default_15_a1a1a1
                    "NETWORK" -> R.color.color_default_13_f2772c
                    else -> R.color.white
                }
            )
        )
        binding.tvTag.text = item.tag
        binding.tvMessage.text = item.message
        binding.root.setOnClickListener { LogListClickHandler(activity, 2)(item) }
    }
}
