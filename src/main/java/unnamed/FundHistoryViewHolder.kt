package unnamed

import androidx.recyclerview.widget.RecyclerView

/** One credits history row. */
class FundHistoryViewHolder(val binding: AdapterFundHistoryItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
