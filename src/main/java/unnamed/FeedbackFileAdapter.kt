/*
 * Shows a list of attachment URLs as cards, diffed with the supplied ItemCallback. Binding
 * classifies each URL as a video through ViewUtils or as a picture by its path extension. It
 * attaches a preview click carrying those flags, then either shows a generic file icon or has Coil
 * load the URL into the card image.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import com.weldevio.gengerator.R
import com.weldevio.gengerator.databinding.AdapterFeedbackHistoryFileItemLayoutBinding
import java.net.URL
import java.util.Locale

class FeedbackFileAdapter(diffCallback: DiffUtil.ItemCallback<String>) :
    ListAdapter<String, CardViewHolder>(
        diffCallback
    ) {

    /**
     * The URL's extension is lowercased before it is looked up here, so "PNG" matches "png".
     */
    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif")

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_feedback_history_file_item_layout, parent, false)
        // Holds the id currently being looked up, so the exception names the first required child
        // that is absent.
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
        if (image != null) {
            missingId = R.id.imageIcon
            val imageIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageIcon)
            if (imageIcon != null) {
                val inflate = AdapterFeedbackHistoryFileItemLayoutBinding(view as CardView, image, imageIcon)
                return CardViewHolder(inflate)
            }
        }
        // Reached when either image or imageIcon is missing from the inflated layout.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int
    ) {
        val url = getItem(position)
        val binding = holder.binding
        val isVideoUrl = ViewUtils.isVideoUrl(url)
        var isPictureUrl = false
        // A malformed URL makes URL() throw; the exception is swallowed and the item stays a
        // non-picture.
        try {
            val path = URL(url).path
            isPictureUrl = path.substringAfterLast('.')
                .takeIf { !it.isBlank() && it != path }
                ?.lowercase(Locale.ROOT) in imageExtensions
        } catch (e: Exception) {
        }

        val card = binding.root
        val image = binding.image
        ViewUtils.setOnClick(card, FilePreviewClickAction(isVideoUrl, isPictureUrl, holder, url))

        if (!isVideoUrl && !isPictureUrl) {
            // Clears any picture left over from a recycled holder before the file icon is set.
            image.setImageResource(0)
            binding.imageIcon.setImageResource(R.drawable.weldevio_file_icon)
        } else {
            val context = binding.root.context
            val target = ActivityItemBinding(
                5,
                null,
                image,
                ImageStateListener(isVideoUrl, holder),
                OnClickAction(holder, 14)
            )
            // Enqueueing returns immediately; the target receives the result later through its
            // listener and click action.
            val imageLoader = Coil.imageLoader(context)
            val requestBuilder = ImageRequestBuilder(context)
            requestBuilder.data(url)
            requestBuilder.target(target)
            imageLoader.enqueue(requestBuilder.build())
        }
    }
}
