/*
 * Draws the paging footer of the credits history list from the load state of the next page.
 * Loading shows the spinner, Error shows Retry, and any other state hides both. The retry function
 * passed in runs on each Retry tap.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.R

/** The credits history list's footer: a spinner while the next page loads, Retry when it failed. */
class FundHistoryFooterAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<FundHistoryFooterAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are required: a footer layout missing either id throws when the holder is
         * created.
         */
        val progress: View = view.findViewById<View>(R.id.footerProgress)!!
        val retry: View = view.findViewById<View>(R.id.footerRetry)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_fund_history_footer_layout, parent, false))

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.progress.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.retry.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        holder.retry.setOnClickListener { retry() }
    }
}
