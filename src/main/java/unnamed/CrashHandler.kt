package unnamed

import android.util.Log
import java.util.UUID

/**
 * The app's uncaught-exception handler: writes each crash to the log file as an ERROR entry
 * (tag GlobalException, the stack trace as its detail), then hands the crash on to the handler
 * that was installed before it.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            AppLogger.appendLog(
                LogEntry(
                    UUID.randomUUID().toString(),
                    System.currentTimeMillis(),
                    throwable.toString(),
                    "Thread: ${thread.name}\n" + Log.getStackTraceString(throwable)
                )
            )
        }
        AppLogger.defaultExceptionHandler?.uncaughtException(thread, throwable)
    }
}
