package unnamed

import android.net.Uri
import android.view.View

/** Kind 0: a tile's close mark removes its file from the form. */
class FileActionClickListener(
    private val kind: Int,
    private val adapter: FeedbackAddFileAdapter,
    private val uri: Uri
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onRemove(uri)
    }
}
