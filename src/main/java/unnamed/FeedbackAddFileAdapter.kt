/*
 * Binds a list of feedback file entries to item views: an entry with a URI shows an attached file
 * with a remove button, and an entry without one shows an add tile. For an attachment, the file
 * extension is worked out from the URI, and that extension decides whether Coil loads a preview
 * and which overlay icon appears. The constructor's two handlers are exposed as properties, and
 * the click listeners created during binding are given the adapter itself. ListAdapter diffs list
 * updates with ItemDiffCallback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.ListAdapter
import com.weldevio.gengerator.R
import coil.Coil.imageLoader
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import com.weldevio.gengerator.databinding.AdapterFeedbackHistoryAddFileItemLayoutBinding

class FeedbackAddFileAdapter(onAddClick: FeedbackClickHandler, onRemoveClick: FeedbackClickHandler) :
    ListAdapter<FeedbackFileBean, FeedbackAddFileViewHolder>(
        ItemDiffCallback()
    ) {
    /**
     * Public, so any code holding the adapter can reach the handlers passed to the constructor.
     */
    val onAdd =onAddClick
    val onRemove =onRemoveClick
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackAddFileViewHolder {
        
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself; the holder keeps the adapter next to the binding.
        return FeedbackAddFileViewHolder(this,AdapterFeedbackHistoryAddFileItemLayoutBinding.bind( LayoutInflater.from(parent.context).inflate(R.layout.adapter_feedback_history_add_file_item_layout,parent,false)))
    }

    override fun onBindViewHolder(holder: FeedbackAddFileViewHolder, position: Int) {
        val binding=holder.binding
        val adapter=holder.adapter
        val item=this.getItem(position)
        // Both branches set every overlay's visibility, because a recycled holder may last have
        // shown the other kind of entry.
        if(item.uri!=null){
            val closeView=binding.ivClose
            val previewView=binding.imagePreview
            val containerView=binding.root
            val videoView=binding.imageVideo
            val fileView=binding.imageFile
            closeView.visibility= VISIBLE
            binding.imageAdd.visibility= GONE
            videoView.visibility= GONE
            fileView.visibility= GONE
            val context=containerView.context
            val uri=item.uri
            // Extension from the display name, the file path or the MIME type
            val extension = when (uri.scheme) {
                "content" -> {
                    // A null cursor, an empty result, a missing display-name column or a name
                    // without a dot each yield null, so the MIME type lookup below is used
                    // instead.
                    context.contentResolver
                        .query(uri, null, null, null, null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val columnIndex = cursor.getColumnIndex("_display_name")
                                if (columnIndex != -1) {
                                    val name = cursor.getString(columnIndex)
                                    // With no dot the empty default comes back: "README" gives ""
                                    // and then null, while "scan.v2.PDF" gives "PDF".
                                    name.substringAfterLast('.', "").takeIf { it.isNotEmpty() }
                                } else null
                            } else null
                        }
                        ?.takeIf { it.isNotEmpty() }
                        ?: context.contentResolver
                            .getType(uri)
                            ?.let { mimeType ->
                                MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                            }
                }
                "file" -> {
                    // A path such as "/storage/photo.png" gives "png"; a path with no dot gives
                    // null, which leads to the file icon.
                    uri.path?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
                }
                else -> "jpg"
            }
            // Schemes other than content and file were already treated as "jpg", so only these two
            // schemes can reach null here.
            if (extension != null) {
                // The match ignores case, so "MP4" is a video as "mp4" is.
                val loaded = if (extension.lowercase() in setOf("mp4", "avi", "mov", "mkv", "flv", "wmv", "webm", "3gp", "m4v")) {
                    // Videos get the same preview request as images, plus the video overlay icon.
                    imageLoader(previewView.context)
                                            .enqueue(ImageRequestBuilder(previewView.context)
                        .data(uri)
                        .target(previewView)
                        .build())
                    videoView.visibility= VISIBLE
                    Unit
                } else if (extension.lowercase() in setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif")) {
                    imageLoader(previewView.context)
                        
                                            .enqueue(ImageRequestBuilder(previewView.context)
                        .data(uri)
                        .target(previewView)
                        .build())
                } else {
                    // Any other extension, for example "pdf", gets no preview request, only the
                    // file icon.
                    fileView.visibility= VISIBLE
                    Unit
                }
                // Without a request from the loader the file icon is shown
                if (loaded == null) {
                    fileView.visibility= VISIBLE
                }
            }else{
                fileView.visibility= VISIBLE
            }
            // The remove button hands this entry's URI to the listener, together with action 0.
            closeView.setOnClickListener(FileActionClickListener(0, adapter, uri))
            // Attachments pass 1 here and the add tile passes 0, so the same listener class can
            // tell the two kinds of tap apart.
            containerView.setOnClickListener(FileItemClickListener(adapter, position, 1) )
        }else{
            binding.ivClose.visibility= GONE
            binding.imageAdd.visibility= VISIBLE
            binding.imageVideo.visibility= GONE
            binding.imageFile.visibility= GONE
            val previewView=binding.imagePreview
            // A request with null data replaces whatever a recycled holder last showed in the
            // preview.
            imageLoader(previewView.context)
                
                                    .enqueue(ImageRequestBuilder(previewView.context)
                .data(null)
                .target(previewView)
                .build())
            binding.root.setOnClickListener(FileItemClickListener(adapter, position, 0))
        }

    }
}
