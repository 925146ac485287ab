/*
 * Shows a short toast naming the file saved under Downloads, or a failure message when the name is
 * null.
 */
package unnamed

import android.widget.Toast
import com.weldevio.gengerator.ui.log.LogDetailActivity

fun showSaveFileToast(
    savedFileName: String?,
    activity: LogDetailActivity,
) {
    val message = savedFileName?.let { "Saved to Downloads/$it" } ?: "Download failed"
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
