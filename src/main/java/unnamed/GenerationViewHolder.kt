package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * One cell of the history grid (adapter_generation_item_layout).
 */
class GenerationViewHolder(
    val adapter: GenerationHistoryAdapter,
    val binding: ActivityItemBinding
) : RecyclerView.ViewHolder(binding.root)
