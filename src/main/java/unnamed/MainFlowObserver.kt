/*
 * Forwards each taskViewModel event to a MainEventCollector for this activity.
 */
package unnamed

import com.weldevio.gengerator.MainActivity

private suspend fun MainActivity.observeMainFlow() {
    taskViewModel.eventFlow.collect(MainEventCollector(this, 1))
}
