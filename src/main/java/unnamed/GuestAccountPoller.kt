/*
 * Polls the guest account endpoint until it reports that polling is no longer needed or the scope
 * stops, waiting longer as time passes. On that answer it stores a flag in preferences, emits
 * event 3 and exits.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds

class GuestAccountPoller {
    suspend fun poll(scope: CoroutineScope) {
        val start = System.currentTimeMillis()
        while (scope.isActive) {
            try {
                Analytics.track("rv")
                val result = GuestSession.authRepository.getGuestAccount(GuestSession.prefs.id(), GuestSession.prefs.session())
                if (result.isSuccess) {
                    val data = result.getOrThrow()
                    Analytics.trackWithArgs("rs", data.hideMode.toString())
                    if (!data.needPolling) {
                        val editor = GuestSession.prefs.preferences.edit()
                        editor.putBoolean("key_is_ad", true)
                        editor.apply()
                        GuestSession.events.emit(EventPayload(3))
                        break
                    }
                }
                result.exceptionOrNull()?.let { Analytics.track("rf") }
            } catch (e: Exception) {
                // Cancellation is rethrown so the loop stops when the scope is cancelled; any
                // other error is only printed and polling goes on.
                if (e is CancellationException) throw e
                e.printStackTrace()
            }
            val elapsed = System.currentTimeMillis() - start
            // The wait grows with total elapsed time: under 90 s it waits 5 s, under 150 s it
            // waits 10 s, then 30 s; at 120 s elapsed the next wait is 10 s.
            val interval = when {
                elapsed < 90_000 -> 5_000L
                elapsed < 150_000 -> 10_000L
                else -> 30_000L
            }
            delay(interval.milliseconds)
        }
    }
}
