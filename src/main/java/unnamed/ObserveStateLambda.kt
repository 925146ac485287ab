/*
 * Passes every task view model event to MainEventCollector with case 2.
 */
package unnamed

import com.weldevio.gengerator.MainActivity

class ObserveStateLambda(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.taskViewModel.eventFlow.collect(MainEventCollector(activity, 2))
    }
}
