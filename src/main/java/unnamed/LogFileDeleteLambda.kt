/*
 * Deletes AppLogger's log file while holding AppLogger.lock.
 */
package unnamed

class LogFileDeleteLambda {
    suspend fun invoke(): Unit = synchronized(AppLogger.lock) { AppLogger.logFile().delete() }
}
