/*
 * Renders a paged list's footer from a LoadState. onCreateViewHolder inflates the footer layout
 * and looks up its two views once. onBindViewHolder then shows the view that matches the state and
 * routes retry taps to the onRetry callback passed in.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.R

/**
 * The footer of a paged list: a spinner while the next page loads, a retry button after it fails.
 */
class LoadStateFooterAdapter(private val onRetry: () -> Unit) :
    LoadStateAdapter<LoadStateFooterAdapter.FooterHolder>() {

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks either id fail as soon as the holder is built, rather
         * than at the first bind.
         */
        val loading: View = view.findViewById<View>(R.id.footerLoading)!!
        val retry: View = view.findViewById<View>(R.id.btnFooterRetry)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = FooterHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_load_state_footer_layout, parent, false)
    )

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        // Loading and Error each show only their own view. NotLoading hides both, and GONE means
        // the footer takes no room.
        holder.loading.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.retry.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        // Each bind replaces the previous listener, so a recycled holder still calls this
        // adapter's onRetry.
        holder.retry.setOnClickListener { onRetry() }
    }
}
