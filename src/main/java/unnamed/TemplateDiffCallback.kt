/*
 * Tells a list diff which template items are the same item and whether their content has changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.weldevio.gengerator.net.response.TemplateInfo

class TemplateDiffCallback : DiffUtil.ItemCallback<TemplateInfo>() {
    /**
     * Identity is the template id, so an item whose other fields change is updated in place rather
     * than removed and added again.
     */
    override fun areItemsTheSame(oldItem: TemplateInfo, newItem: TemplateInfo): Boolean {
        return oldItem.templateId == newItem.templateId
    }

    override fun areContentsTheSame(oldItem: TemplateInfo, newItem: TemplateInfo): Boolean {
        return oldItem == newItem
    }
}
