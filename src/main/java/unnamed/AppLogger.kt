package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldevio.gengerator.WeldevioApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps one JSON object per line in app_logs.jsonl under the app's files directory.
 */
object AppLogger {

    val context: Context =
        run {
            WeldevioApplication.instance
            AppContainer2.getAppContext()
        }

    val gson: Gson = GsonBuilder()
        .create()

    var uncaughtExceptionHandler : Thread.UncaughtExceptionHandler? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val lock = Any()

    /**
     * Once the file holds 500 or more non-blank lines, it is rewritten with the result of y()
     * before the new entry is added. Blank lines are dropped in that rewrite.
     */
    fun appendLog(
        entry: LogEntry
    ) {
            if (logFile().exists()) {

                val validLines = logFile()
                    .readLines()
                    .filter { it.isNotBlank() }

                if (
                    validLines.size >=
                    500
                ) {

                    val remainedLogs =
                        validLines.y()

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
}
