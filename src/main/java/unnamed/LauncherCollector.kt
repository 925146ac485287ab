/*
 * Suspends while collecting the launcher view model's events into a LauncherFlowCollector of kind
 * 0, until the flow ends or the coroutine is cancelled.
 */
package unnamed

import com.weldevio.gengerator.ui.launcher.LauncherScreenActivity

class LauncherCollector(private val activity: LauncherScreenActivity) {
    suspend fun collectState() {
        val baseViewModel = activity.viewModel.value
        val info =
            baseViewModel.events
        val collector = LauncherFlowCollector(
            activity,
            0
        )
        info.collect(collector)
    }
}
