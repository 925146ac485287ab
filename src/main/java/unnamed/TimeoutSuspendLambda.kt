/*
 * Waits up to 15 seconds for awaitFirstSessionEvent's result and returns null if the time runs out
 * first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds

class TimeoutSuspendLambda : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return withTimeoutOrNull(
            15000L.milliseconds,
            { awaitFirstSessionEvent() }
        )
    }
}
