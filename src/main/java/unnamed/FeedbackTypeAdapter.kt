/*
 * Shows the add screen's feedback types as chips, one per FeedbackType, with each chip's selected
 * look taken from the item's isSelected flag. A tap passes the item to FeedbackClickHandler with
 * kind 0. Binding reads the flag from the item, so the drawn selection changes only when a list
 * with updated flags is submitted.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.databinding.AdapterFeedbackTypeItemLayoutBinding
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity

/** The add screen's feedback types as chips; the checked one is drawn selected, a tap selects one. */
class FeedbackTypeAdapter(private val activity: WeldevioFeedbackAddActivity) :
    ListAdapter<FeedbackType, FeedbackTypeAdapter.TypeViewHolder>(ItemDiffCallback()) {

    class TypeViewHolder(val binding: AdapterFeedbackTypeItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TypeViewHolder(AdapterFeedbackTypeItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.root.text = item.name
        holder.binding.root.isSelected = item.isSelected
        holder.binding.root.setOnClickListener { FeedbackClickHandler(activity, 0)(item) }
    }
}
