package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.databinding.AdapterFeedbackHistoryFileItemLayoutBinding

/** One attachment of a chat message: its thumbnail and its type icon. */
class CardViewHolder(@JvmField val binding: AdapterFeedbackHistoryFileItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
