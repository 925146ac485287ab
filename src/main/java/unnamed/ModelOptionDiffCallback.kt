/*
 * Lets DiffUtil match model options by modelId, and redraw a matched row only when equals reports
 * that the option changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.weldevio.gengerator.net.response.ModelOption

class ModelOptionDiffCallback : DiffUtil.ItemCallback<ModelOption>() {
    override fun areItemsTheSame(old: ModelOption, new: ModelOption): Boolean =
        old.modelId == new.modelId

    override fun areContentsTheSame(old: ModelOption, new: ModelOption): Boolean = old == new
}
