/*
 * Shows a short toast on the log list screen that reports the result of saving a log.
 */
package unnamed

import android.widget.Toast
import com.weldevio.gengerator.ui.log.LogListActivity

class SaveResultToast(
    private val savedFileName: String?,
    private val activity: LogListActivity
) {
    fun show() {
        // A null file name means the save failed; otherwise the file is named, e.g. app.log gives
        // Saved to Downloads/app.log.
        val msg = if (savedFileName != null)
            "Saved to Downloads/$savedFileName"
        else
            "Download failed"
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
