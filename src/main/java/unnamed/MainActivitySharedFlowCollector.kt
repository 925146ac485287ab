/*
 * Passes each GuestSession event to a MainEventCollector of kind 4 bound to MainActivity.
 */
package unnamed

import com.weldevio.gengerator.MainActivity

class MainActivitySharedFlowCollector(
    private val activity: MainActivity
) {
    suspend fun collect() {
        GuestSession.eventFlow.collect(
            MainEventCollector(activity, 4)
        )
    }
}
