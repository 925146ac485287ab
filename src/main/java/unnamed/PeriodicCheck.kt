package unnamed

import kotlinx.coroutines.delay

/** Runs [action] every [intervalMillis] until the calling coroutine is cancelled. */
suspend fun PeriodicCheck(intervalMillis: Long, action: suspend () -> Unit) {
    while (true) {
        delay(intervalMillis)
        action()
    }
}
