/*
 * Tells DiffUtil that two TemplateInfo entries are the same item when their templateId values
 * match, and unchanged when the objects are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.weldevio.gengerator.net.response.TemplateInfo

class TemplateInfoDiffCallback : DiffUtil.ItemCallback<TemplateInfo>() {
    override fun areItemsTheSame(oldItem: TemplateInfo, newItem: TemplateInfo): Boolean {
        return oldItem.templateId == newItem.templateId
    }

    override fun areContentsTheSame(
        oldItem: TemplateInfo,
        newItem: TemplateInfo
    ): Boolean {
        return oldItem == newItem
    }
}
