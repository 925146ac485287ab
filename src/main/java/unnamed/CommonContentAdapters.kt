package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.MainTemplateList

/*
 * CommonContentFragment's two adapters (ProviderFactory builds them): the category chips and the
 * pager of category pages.
 */

/** The category chips; a tap selects the chip and hands its position to [callback]. */
class TemplateDiffAdapter(private val callback: (Any?) -> Any?) :
    ListAdapter<String, TemplateDiffAdapter.ChipHolder>(StringDiffCallback()) {

    private var selected = 0

    class ChipHolder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_category_chip_item_layout, parent, false) as AppCompatTextView
    )

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        holder.text.text = getItem(position)
        holder.text.isSelected = position == selected
        holder.text.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selected
            selected = clicked
            notifyItemChanged(old)
            notifyItemChanged(clicked)
            callback(clicked)
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<String>, currentList: MutableList<String>) {
        // New categories start on the first chip, as the pager does.
        selected = 0
    }
}

/** One OuterContentFragment per category, its MainTemplateList under "item_content". */
class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    @JvmField
    var pages: List<MainTemplateList> = emptyList()

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = OuterContentFragment().apply {
        arguments = Bundle().apply { putSerializable("item_content", pages[position]) }
    }

    // Ids follow the content, so new categories get new pages.
    override fun getItemId(position: Int) = pages[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = pages.any { it.hashCode().toLong() == itemId }
}
