package unnamed

import android.graphics.drawable.Drawable
import com.weldevio.gengerator.R

/** A loaded attachment thumbnail: a video's gets the play mark over it, an image's none. */
class ImageStateListener(private val isVideo: Boolean, private val holder: CardViewHolder) : (Drawable?) -> Unit {
    override fun invoke(result: Drawable?) {
        if (isVideo) {
            holder.binding.imageIcon.setImageResource(R.drawable.weldevio_feedback_video_icon)
        } else {
            holder.binding.imageIcon.setImageDrawable(null)
        }
    }
}
