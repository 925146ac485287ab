/*
 * Binds a paged list of chat messages into rows that each show a sender label, a formatted time,
 * optional text and an optional nested list of attachments. onCreateViewHolder builds every row as
 * a NestedListViewHolder, and onBindViewHolder casts back to that type, so the two must agree. A
 * position whose item has not loaded yet shows only a progress indicator until paging delivers the
 * item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date

/** The paged conversation; dates are written in the screen's [dateFormat]. */
class FeedbackHistoryAdapter(private val dateFormat: SimpleDateFormat) :
    PagingDataAdapter<ChatMessage, RecyclerView.ViewHolder>(ChatMessageDiffCallback()) {

    /** A time given in [unitMillis] (1000: seconds) in the screen's date format. */
    private fun formatTimestamp(unitMillis: Int, time: Long): String = dateFormat.format(Date(time * unitMillis))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = FeedbackHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NestedListViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val nestedListViewHolder = holder as NestedListViewHolder
        val chatMessage: ChatMessage? = getItem(position)
        val binding = nestedListViewHolder.binding
        // A null item is a paging placeholder; rows are reused, so both branches set the
        // visibility of the progress view and the group.
        if (chatMessage == null) {
            binding.progressLoading.setVisibility(View.VISIBLE)
            binding.group.setVisibility(View.GONE)
            return
        }

        binding.progressLoading.setVisibility(View.GONE)
        binding.group.setVisibility(View.VISIBLE)
        // chatType 0 gets the user label and white text; any other value is shown as the support
        // team.
        binding.tvName.setText(if (chatMessage.chatType == 0) "User Feedback" else "Support Team")
        val context = binding.root.context
        binding.tvName.setTextColor(
            if (chatMessage.chatType == 0) ContextCompat.getColor(
                context,
                R.color.white
            ) else ContextCompat.getColor(context, R.color.color_default_1_ea3d41)
        )
        // The timestamp is taken as seconds, so 1700 becomes 1,700,000 ms before formatting.
        binding.tvTime.setText(formatTimestamp(1000, chatMessage.timestamp))
        // Null or empty content hides the text view rather than showing a blank line.
        if (chatMessage.content.isNullOrEmpty()) {
            binding.tvContent.setVisibility(View.GONE)
        } else {
            binding.tvContent.setVisibility(View.VISIBLE)
            binding.tvContent.setText(chatMessage.content)
        }
        val view: RecyclerView = binding.recyclerFeedbackFile
        // The nested list is hidden for null or empty attachments, and only a non-empty list is
        // submitted to the nested adapter.
        view.setVisibility(if (chatMessage.attachments.isNullOrEmpty()) View.GONE else View.VISIBLE)
        if (!chatMessage.attachments.isNullOrEmpty()) {
            (nestedListViewHolder.nestedAdapter.value as FeedbackFileAdapter).submitList(chatMessage.attachments)
        }
    }
}
