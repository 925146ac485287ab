/*
 * A paged RecyclerView adapter for transaction items. Rows bind as a loading spinner for null
 * placeholders, or as name, time and a signed, colored amount. The row whose id equals selectedId
 * gets a highlight background. View holders are built by looking up each required child view by
 * hand.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.TransactionItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class FundHistoryAdapter(
    callback: DiffUtil.ItemCallback<TransactionItem> = TransactionDiffCallback(),
    mainContext: CoroutineContext = Dispatchers.Main,
    workerContext: CoroutineContext = Dispatchers.Default
) : PagingDataAdapter<TransactionItem, RecyclerView.ViewHolder>(callback, mainContext, workerContext) {
    /**
     * Assigning it rebinds nothing by itself; only rows bound afterwards show the new highlight.
     */
    var selectedId: Int? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as FundHistoryViewHolder).binding
        val item = getItem(position)
        // Paging gives null for a placeholder row whose data is not loaded yet.
        if (item == null) {
            binding.progressLoading.visibility = View.VISIBLE
            binding.group.visibility = View.GONE
            return
        }
        val id = item.id
        // A null selectedId highlights no row.
        val isSelected = selectedId !== null && id == selectedId
        binding.progressLoading.visibility = View.GONE
        binding.group.visibility = View.VISIBLE
        binding.tvName.text = item.title
        binding.tvTime.text = ViewUtils.formatTime(1000, item.createTimestamp)

        val tvCredit = binding.tvCredit
        // The sign comes only from a leading "-". For example, "5" shows "+5" in the accent color
        // and "-3" shows "-3" in white. "0" shows "+0".
        if (!item.amount.startsWith("-")) {
            tvCredit.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_default_1_ea3d41))
            tvCredit.text = "+" + item.amount
        } else {
            tvCredit.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            tvCredit.text = item.amount
        }

        val layout = binding.layout
        if (isSelected) {
            layout.setBackgroundResource(R.drawable.shape_common_bg_14_radius_ec4f52_25)
        } else {
            layout.setBackgroundResource(R.drawable.shape_common_bg_14_radius_202020)
        }
    }

    /**
     * Fails fast with a NullPointerException naming the first required child that the inflated
     * layout lacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_fund_history_item_layout, parent, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = R.id.centerGuideline
        val centerGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.centerGuideline)
        if (centerGuideline != null) {
            // Assumes the layout root is a ConstraintLayout; any other root throws
            // ClassCastException.
            val layout = view as ConstraintLayout
            missingId = R.id.group
            val group = ViewBindings.findChildViewById<Group>(view, R.id.group)
            if (group != null) {
                missingId = R.id.progressLoading
                val progressLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressLoading)
                if (progressLoading != null) {
                    missingId = R.id.tvCredit
                    val tvCredit = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCredit)
                    if (tvCredit != null) {
                        missingId = R.id.tvName
                        val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName)
                        if (tvName != null) {
                            missingId = R.id.tvTime
                            val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTime)
                            if (tvTime != null) {
                                // The root is passed twice, as the binding's root and as its
                                // layout field.
                                return FundHistoryViewHolder(
                                    AdapterFundHistoryItemLayoutBinding(
                                        layout, layout, group, progressLoading, tvCredit, tvName, tvTime
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
