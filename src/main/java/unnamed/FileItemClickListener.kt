package unnamed

import android.view.View

/**
 * A tap on a tile of the add screen's file grid opens the file picker for that slot: the add tile
 * (kind 0) appends the picked file, a file's tile (kind 1) replaces the file in it.
 */
class FileItemClickListener(
    private val adapter: FeedbackAddFileAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onAdd(position)
    }
}
