package unnamed

import android.graphics.drawable.Drawable
import com.weldevio.gengerator.R

/** Kind 14: an attachment thumbnail that failed to load shows the failure mark. */
class OnClickAction(private val holder: CardViewHolder, private val kind: Int) : (Drawable?) -> Unit {
    override fun invoke(error: Drawable?) {
        holder.binding.imageIcon.setImageResource(R.drawable.weldevio_loading_failed_icon)
    }
}
