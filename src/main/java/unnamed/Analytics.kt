/*
 * Keeps a process-wide list of timestamped events behind one ReentrantLock. Every named entry
 * point forwards to logEvent, which builds one AnalyticsEvent and appends it while holding the
 * lock. The list itself is a plain mutable list, so any code that reads or clears events should
 * hold lock too.
 */
package unnamed

import com.google.gson.Gson
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** One recorded event: its name, its values and when it happened (ms). */
data class AnalyticsEvent(val event: String, val values: List<String>, val time: Long)

/**
 * The app's event buffer. Every call records one event; EventRecorder.flushPending sends the
 * buffer to the server (recordEvent) while the server's base info enables reporting.
 */
object Analytics {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val events = mutableListOf<AnalyticsEvent>()

    @JvmField
    val gson = Gson()

    @JvmStatic
    fun logEvent(event: String, vararg values: String) {
        // values.toList() stores a List, not the vararg array. For example, logEvent("open", "a",
        // "b") records values ["a", "b"] with the current time in ms.
        lock.withLock { events.add(AnalyticsEvent(event, values.toList(), System.currentTimeMillis())) }
    }

    /**
     * Every alias spreads its values into logEvent unchanged. logPair records exactly one value,
     * and the last three record an event named after the function with no values.
     */
    @JvmStatic fun track(event: String, vararg values: String) = logEvent(event, *values)
    @JvmStatic fun record(event: String, vararg values: String) = logEvent(event, *values)
    @JvmStatic fun log(event: String, vararg values: String) = logEvent(event, *values)
    @JvmStatic fun trackA(event: String, vararg values: String) = logEvent(event, *values)
    @JvmStatic fun trackWith(event: String, vararg values: String) = logEvent(event, *values)
    @JvmStatic fun trackWithArgs(event: String, vararg values: String) = logEvent(event, *values)
    @JvmStatic fun trackWithValues(event: String, vararg values: String) = logEvent(event, *values)
    @JvmStatic fun trackEvent(event: String, vararg values: String) = logEvent(event, *values)
    @JvmStatic fun logEventParam(event: String, vararg values: String) = logEvent(event, *values)
    @JvmStatic fun logPair(event: String, value: String) = logEvent(event, value)
    @JvmStatic fun logEventWithParams(event: String, values: Array<String>) = logEvent(event, *values)
    @JvmStatic fun onLoginSuccess() = logEvent("onLoginSuccess")
    @JvmStatic fun trackDone() = logEvent("trackDone")
    @JvmStatic fun logDefault() = logEvent("logDefault")
}
