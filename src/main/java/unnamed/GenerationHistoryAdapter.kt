/*
 * Paged RecyclerView adapter for generation-history rows, each showing a preview image, a loading
 * spinner and a video marker. onCreateViewHolder inflates the row and binds its three child views,
 * throwing if any is missing. onBindViewHolder loads a preview with Coil for items with status 2,
 * picking the URL with findPreviewUrl. It keeps the pending request in the image view's tag so the
 * next bind of that row can cancel it. Items with any other status get a cleared image, and a tap
 * on any row passes its item to onHistoryClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.HistoryItem

class GenerationHistoryAdapter(
    val onHistoryClick: ActivityCallback,
) : PagingDataAdapter<HistoryItem, RecyclerView.ViewHolder>(HistoryItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GenerationViewHolder
        val item = getItem(position)
        val binding = viewHolder.binding
        // A null item returns before anything is reset, so the row keeps whatever it showed
        // before.
        if (item == null) return
        val rootLayout = binding.root as ConstraintLayout
        // Kind 0 holds imagePreview, imageVideo and loading in its first, second and third views.
        val videoIcon = binding.recyclerView as AppCompatImageView
        val loading = binding.labelView as ProgressBar
        val imagePreview = binding.actionView as ShapeableImageView
        rootLayout.setClickAction { onHistoryClick.invoke(item) }
        loading.visibility = View.VISIBLE
        imagePreview.scaleType = ImageView.ScaleType.CENTER_CROP
        // The row's request for the item it showed before is cancelled, so it cannot land here.
        (imagePreview.tag as? Disposable)?.dispose()
        if (item.status == 2) {
            // With no URL at all, the failure icon is shown at once and no request is made.
            val imageUrl = findPreviewUrl(item) ?: run {
                loading.visibility = View.GONE
                videoIcon.visibility = View.GONE
                imagePreview.scaleType = ImageView.ScaleType.FIT_CENTER
                imagePreview.setImageResource(R.drawable.weldevio_loading_failed_icon)
                return
            }
            // Video is detected only by the URL suffix: ".../out.mp4" shows the video icon once
            // the preview loads, while ".../out.png" hides it.
            val isVideo = imageUrl.endsWith(".mp4")
            val context = rootLayout.context
            val imageLoader = Coil.imageLoader(context)
            val builder = ImageRequest.Builder(context)
                .data(imageUrl)
                .target(
                    onStart = { placeholder ->
                        imagePreview.setImageDrawable(placeholder)
                    },
                    onSuccess = { result ->
                        loading.visibility = View.GONE
                        imagePreview.setImageDrawable(result)
                        videoIcon.visibility = if (isVideo) View.VISIBLE else View.GONE
                    },
                    onError = {
                        loading.visibility = View.GONE
                        videoIcon.visibility = View.GONE
                        imagePreview.scaleType = ImageView.ScaleType.FIT_CENTER
                        imagePreview.setImageResource(R.drawable.weldevio_loading_failed_icon)
                    }
                )
            val request = builder.build()
            // The Disposable from enqueue is kept in the tag so the next bind of this row can
            // cancel the request.
            imagePreview.tag = imageLoader.enqueue(request)
            return
        }
        // Resource id 0 clears the drawable, so a row reused from a finished item shows no stale
        // preview.
        imagePreview.setImageResource(0)
        videoIcon.visibility = View.GONE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_generation_item_layout, parent, false)
        // missingId follows the lookup order imagePreview, imageVideo, loading, so the exception
        // names the first view that is not found.
        var missingId = R.id.imagePreview
        val imagePreview = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imagePreview)
        if (imagePreview != null) {
            missingId = R.id.imageVideo
            val imageVideo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageVideo)
            if (imageVideo != null) {
                missingId = R.id.loading
                val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading)
                if (loading != null) {
                    val binding = ActivityItemBinding(0, view as ConstraintLayout, imagePreview, imageVideo, loading)
                    return GenerationViewHolder(this, binding = binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // Prefers a finished result (video first, then image), then the prompt image, then the template cover.
    private fun findPreviewUrl(item: HistoryItem): String? {
        // Results are checked in order, and each result's video comes before its image; e.g.
        // results [A with images only, B with videos] return A's first image, because A is checked
        // first.
        if (item.status == 2) {
            for (result in item.result ?: emptyList()) {
                val taskResult = result.taskResult ?: continue
                taskResult.resultVideos?.firstOrNull()?.let { return it }
                taskResult.resultImages?.firstOrNull()?.let { return it }
            }
        }
        item.params.promptImages?.firstOrNull()?.let { return it }
        // A null or blank cover gives null, which sends the row to the failure icon.
        val coverImageUrl = item.templateParams.coverImageUrl
        return if (coverImageUrl.isNullOrBlank()) null else coverImageUrl
    }
}
