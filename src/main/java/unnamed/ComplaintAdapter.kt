package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.ComplaintType

/**
 * The complaint types as a single choice: tapping a type checks it and unchecks the others,
 * tapping the checked one unchecks it. onCheckChanged gets the position and whether it is now
 * checked.
 */
class ComplaintAdapter(
    private val complaintTypes: List<ComplaintType>,
    private val onCheckChanged: (Int, Boolean) -> Any?
) : RecyclerView.Adapter<ComplaintAdapter.Holder>() {
    private var checkedPosition = -1

    class Holder(val checkBox: AppCompatCheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_complaint_item_layout, parent, false) as AppCompatCheckBox
    )

    override fun getItemCount() = complaintTypes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.checkBox.text = complaintTypes[position].text
        holder.checkBox.isChecked = position == checkedPosition
        holder.checkBox.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = checkedPosition
            checkedPosition = if (previous == clicked) -1 else clicked
            if (previous != -1) notifyItemChanged(previous)
            notifyItemChanged(clicked)
            onCheckChanged(clicked, checkedPosition == clicked)
        }
    }
}
