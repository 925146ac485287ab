package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.weldevio.gengerator.net.response.ChatMessage

/** Chat messages are the same row when their chatId matches. */
class ChatMessageDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.chatId == newItem.chatId

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
}
