/*
 * Sends queued analytics events in one batch. The queue is drained under Analytics.lock, the batch
 * is serialized to JSON and sent, and on failure the events are put back at the front so their
 * order is kept.
 */
package unnamed

import com.weldevio.gengerator.net.response.EventRecordResponse
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object EventRecorder {

    /**
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var job: Job? = null

    suspend fun flushPending() {
        val events = Analytics.lock.withLock {
            val snapshot = Analytics.events.toList()
            Analytics.events.clear()
            snapshot
        }
        if (events.isEmpty()) return

        val params = Analytics.gson.toJson(events)
        if (!sendEvent(params)) {
            // Put the events back so the next flush retries them
            Analytics.lock.withLock {
                Analytics.events.addAll(0, events)
            }
        }
    }

    suspend fun sendEvent(params: String): Boolean {
        // Up to three attempts. Only failed calls are retried; the first successful call decides
        // the outcome.
        repeat(3) {
            val result = RepositoryProvider.toolRepository().recordEvent("v2", params)
            if (result.isSuccess) {
                val response: EventRecordResponse = result.getOrThrow()
                return response.component1() == 1
            }
        }
        return false
    }
}
