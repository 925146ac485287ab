/*
 * Reads the JSON-lines log file into LogEntry objects with the newest line first, stores them on
 * the log activity and reapplies its filter.
 */
package unnamed

import com.weldevio.gengerator.ui.log.LogListActivity

class LoadLogsLambda(private val activity: LogListActivity) {
    suspend operator fun invoke() {
        val entries = synchronized(AppLogger.lock) {
            if (!AppLogger.logFile().exists()) {
                emptyList<LogEntry>()
            } else {
                AppLogger.logFile().readLines()
                    .filter { it.isNotBlank() }
                    .mapNotNull { line ->
                        runCatching {
                            // A line that fails to parse is skipped rather than stopping the whole
                            // load.
                            AppLogger.gson.fromJson(line, LogEntry::class.java)
                        }.getOrNull()
                    }
                    .reversed()
            }
        }
        activity.logs = entries
        LogListActivity.applyFilter(activity)
    }
}
