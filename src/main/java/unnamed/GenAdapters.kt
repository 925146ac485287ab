/*
 * Holds the small RecyclerView adapters for the generation screens and dialogs: a model picker,
 * tutorial images and report reasons, plus their shared listener, holder and click types. The
 * model and report adapters each keep the selected index in a field. When it moves they redraw the
 * affected rows, then report the tapped index to a callback. Tutorial images are loaded from
 * strings through Coil.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.ModelOption

/** The picked row's position, as SelectableIntAdapter and ModelOptionAdapter report it. */
fun interface PositionSelectedListener {
    fun invoke(position: Int)
}

/** Holder of one text row (adapter_template_attribute_item_layout). */
class TextItemViewHolder(@JvmField val binding: TextViewBinding) : RecyclerView.ViewHolder(binding.root)

class IntItemDiffCallback : DiffUtil.ItemCallback<Int>() {
    /**
     * An Int is both its own identity and its whole content, so both checks are plain equality.
     */
    override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
}

/** A row tap: kind 4 selects [position] in a SelectableIntAdapter and reports it to its listener. */
class PositionClickListener(private val adapter: Any, private val position: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Only kind 4 acts, and any other kind ignores the tap. Kind 4 needs adapter to be a
        // SelectableIntAdapter, or the cast throws.
        when (kind) {
            4 -> (adapter as SelectableIntAdapter).run {
                setSelectedPosition(position)
                listener.invoke(position)
            }
        }
    }
}

/** The template's models in ResultDialog, by name; the picked one is highlighted like a duration row. */
class ModelOptionAdapter(private val listener: PositionSelectedListener) :
    ListAdapter<ModelOption, TextItemViewHolder>(object : DiffUtil.ItemCallback<ModelOption>() {
        /**
         * Rows match by modelId, so a model whose name changes is redrawn in place instead of
         * being replaced.
         */
        override fun areItemsTheSame(oldItem: ModelOption, newItem: ModelOption) = oldItem.modelId == newItem.modelId
        override fun areContentsTheSame(oldItem: ModelOption, newItem: ModelOption) = oldItem == newItem
    }) {
    // Starts at 0, so the first model shows as picked before any tap.
    private var selected = 0

    fun setSelectedPosition(position: Int) {
        val previous = selected
        selected = position
        // Only the two affected rows rebind. For example, moving from 2 to 5 redraws rows 2 and 5,
        // and picking the current row redraws it twice.
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_template_attribute_item_layout, parent, false) as AppCompatTextView
        return TextItemViewHolder(TextViewBinding(view, view, 1))
    }

    override fun onBindViewHolder(holder: TextItemViewHolder, position: Int) {
        val text = holder.binding.textView
        val selected = position == this.selected
        text.text = getItem(position).modelName
        text.setBackgroundResource(
            if (selected) R.drawable.shape_common_bg_14_radius_border_ea3d41
            else R.drawable.shape_common_bg_14_radius_border_717070
        )
        text.setTextColor(
            ContextCompat.getColor(text.context, if (selected) R.color.white else R.color.color_default_11_717070)
        )
        holder.itemView.setOnClickListener {
            setSelectedPosition(position)
            listener.invoke(position)
        }
    }
}

/** The tutorial's example images in SelectPhotoFirstUploadReminderActivity. */
class TutorialImageAdapter : ListAdapter<String, TutorialImageAdapter.Holder>(object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}) {
    class Holder(val image: AppCompatImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_tutorial_image_item_layout, parent, false) as AppCompatImageView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Coil's load fetches and decodes each string's image off the main thread, then sets it on
         * the view.
         */
        holder.image.load(getItem(position))
    }
}

/** The report reasons in ReportDialog; a tap picks one and reports its index. */
class ReportReasonAdapter(private val reasons: List<String>, private val onSelect: (Int) -> Unit) :
    RecyclerView.Adapter<ReportReasonAdapter.Holder>() {
    /**
     * -1 means no reason is picked yet, so every row starts with the normal background.
     */
    private var selected = -1

    class Holder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = reasons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_template_report_item_layout, parent, false) as AppCompatTextView
    )

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = reasons[position]
        holder.text.setBackgroundResource(
            if (position == selected) R.drawable.gen_report_item_selected else R.drawable.gen_report_item_normal
        )
        holder.text.setOnClickListener {
            selected = position
            // All rows rebind, so the old pick loses its highlight and the new one gains it.
            // onSelect then receives the picked index.
            notifyDataSetChanged()
            onSelect(position)
        }
    }
}
