package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.weldevio.gengerator.ui.log.LogDetailActivity
import com.weldevio.gengerator.ui.log.LogListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogListClickHandler(private val activity: LogListActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        // Kind 0 downloads the logs, kind 1 clears them, and any other kind opens the detail
        // screen for a LogEntry.
        when (kind) {
            0 -> {
                val view = arg as View
                if (activity.logs.isEmpty()) {
                    Toast.makeText(activity, "No logs to download", Toast.LENGTH_SHORT).show()
                    return Unit
                }
                // The export runs on the IO dispatcher, so the main thread is not blocked.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    LogExportCoroutine(activity).export()
                }
            }
            1 -> {
                val view = arg as View
                // The cache is deleted in AppLogger's scope, not the activity's, and the list on
                // screen is cleared without waiting for it.
                AppLogger.scope.launch {
                    CacheDeleteLambda().invoke()
                }
                activity.logs = emptyList()
                activity.binding.edtFilter.text?.clear()
                (activity.adapter as DeviceHistoryHolder).submitList(emptyList())
            }
            else -> {
                val item = arg as LogEntry
                val intent = Intent(activity, LogDetailActivity::class.java).apply {
                    putExtra("item", item)
                }
                activity.startActivity(intent)
            }
        }
        return Unit
    }
}
