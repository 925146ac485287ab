/*
 * Forwards only EventPayload values to the downstream collector, silently dropping everything
 * else, including null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteringFlowCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EventPayload) {
            downstream.emit(value)
        }
    }
}
