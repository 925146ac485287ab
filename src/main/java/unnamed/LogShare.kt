package unnamed

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.weldevio.gengerator.ui.log.LogDetailActivity
import com.weldevio.gengerator.ui.log.LogListActivity
import kotlinx.coroutines.launch

/** The list's download button: saves the listed logs to Downloads, then sends them to the server. */
fun saveAndShare(activity: LogListActivity) {
    LogListClickHandler(activity, 0)(activity.binding.imageDownload)
    if (activity.logs.isNotEmpty()) submitLog(activity, LogListActivity.buildLogText(activity.logs))
}

/** The detail's download button: saves the entry to Downloads, then sends it to the server. */
fun saveAndShare(activity: LogDetailActivity) {
    LogDetailClickListener(activity, 1).onClick(null)
    submitLog(activity, LogDetailActivity.formatLogEntry(activity.item))
}

/** Sends [logText] to the server (submitLog) and tells how that went. */
fun submitLog(activity: ComponentActivity, logText: String) {
    activity.lifecycleScope.launch {
        val sent = RepositoryProvider.customerService().submitLog(logText)
            .getOrNull()?.let { it.status == 1 && it.data } == true
        Toast.makeText(activity, if (sent) "Logs sent" else "Sending the logs failed", Toast.LENGTH_SHORT).show()
    }
}
