package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.databinding.AdapterFeedbackHistoryAddFileItemLayoutBinding

/** One tile of the add screen's file grid: a picked file, or the add tile. */
class FeedbackAddFileViewHolder(
    val adapter: FeedbackAddFileAdapter,
    val binding: AdapterFeedbackHistoryAddFileItemLayoutBinding
) : RecyclerView.ViewHolder(binding.root)
