/*
 * Shows each credit tier as a cell with its credits and dollar price, and tracks at most one
 * selected tier. A tap stores the tapped position in selectedIndex and passes that tier to
 * onSelected. The setter then rebinds every cell, so the old cell gets the normal background back
 * and the new one gets the selected background. Setting selectedIndex from outside, for example
 * back to -1, redraws the cells the same way.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.RechargeConfig

/** The purchase dialog's grid of credit tiers; a tap selects a tier. -1 means none is selected. */
class PurchaseAmountAdapter(
    private val items: List<RechargeConfig>,
    private val onSelected: (RechargeConfig, Int) -> Unit,
) : RecyclerView.Adapter<PurchaseAmountAdapter.Holder>() {

    var selectedIndex: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val credits: TextView = view.findViewById<TextView>(R.id.tvAmountCredits)!!
        val price: TextView = view.findViewById<TextView>(R.id.tvAmountPrice)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_amount_item_layout, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.credits.text = "${item.getAmount} credits"
        holder.price.text = "$" + item.realPayAmount
        holder.itemView.setBackgroundResource(
            if (position == selectedIndex) R.drawable.pay_tier_selected else R.drawable.pay_tier_normal
        )
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not taken from the position at bind time,
            // so a cell that has moved since binding still selects the right tier; NO_POSITION,
            // for a cell being removed, ignores the tap.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                selectedIndex = at
                onSelected(items[at], at)
            }
        }
    }
}
