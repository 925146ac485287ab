package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps one JSON object per line in app_logs.jsonl under the app's files directory.
 */
object AppLogger {

    /** The running application, as the session store finds it. */
    val context: Context
        get() = run {
            SessionStore.getAppContext()
        }

    val gson: Gson = GsonBuilder()
        .create()

    val appContext: Context get() = context

    /** The handler that was installed before CrashHandler; CrashHandler hands each crash on to it. */
    @JvmField
    var defaultExceptionHandler : Thread.UncaughtExceptionHandler? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val lock = Any()

    /**
     * Once the file holds 500 or more non-blank lines, it is rewritten with its newest 499 lines
     * before the new entry is added. Blank lines are dropped in that rewrite. The lock keeps
     * readers and other writers out meanwhile.
     */
    fun appendLog(
        entry: LogEntry
    ) = synchronized(lock) {
            if (logFile().exists()) {

                val validLines = logFile()
                    .readLines()
                    .filter { it.isNotBlank() }

                if (
                    validLines.size >=
                    500
                ) {

                    val remainedLogs =
                        validLines.takeLast(499)

                    logFile().writeText(
                        remainedLogs.joinToString(
                            "\n"
                        ) + "\n"
                    )
                }
            }

            // The trailing newline keeps each entry on its own line, so readLines counts entries
            // correctly.
            logFile().appendText(
                gson.toJson(entry) +
                        "\n"
            )
    }
    fun logFile(): File {
        return File(context.filesDir, "app_logs.jsonl")
    }

    fun d(tag: String, message: String) = log("DEBUG", tag, message)

    fun w(tag: String, message: String) = log("WARN", tag, message)

    fun e(tag: String, message: String) = log("ERROR", tag, message)

    /** The app's own log calls: each becomes an entry of the log file, written off the caller's thread. */
    private fun log(level: String, tag: String, message: String) {
        val entry = LogEntry(UUID.randomUUID().toString(), System.currentTimeMillis(), message, null, level, tag)
        scope.launch { appendLog(entry) }
    }
}
