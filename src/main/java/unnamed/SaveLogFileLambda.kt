/*
 * Writes one log entry as a text file in the public Downloads folder, named from a sanitized tag
 * and a timestamp. The toast is then shown on the main thread with the file name, or with null if
 * any step failed.
 */
package unnamed

import android.os.Environment
import com.weldevio.gengerator.ui.log.LogDetailActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveLogFileLambda(
    private val activity: LogDetailActivity,
    private val entry: LogEntry
) {
    suspend fun saveLogFile() {
            val fileName: String? = runCatching {
                val ts = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(entry.timestamp))
                // Replaces every character outside letters, digits, "_" and "-". For example,
                // "Net/Api v2" becomes "Net_Api_v2".
                val safeTag = entry.tag.replace(Regex("[^a-zA-Z0-9_\\-]"), "_")
                val name = "log_${safeTag}_${ts}.txt"
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                dir.mkdirs()
                File(dir, name).writeText(LogDetailActivity.formatLogEntry(entry))
                name
            }.getOrNull()
            withContext(Dispatchers.Main) {
                showSaveFileToast(fileName, activity)
            }
    }
}
