/*
 * Collects the launcher activity's view-model state flow into a LauncherFlowCollector, suspending
 * while collection runs.
 */
package unnamed

import com.weldevio.gengerator.ui.launcher.LauncherScreenActivity

class LauncherStateCollector(private val activity: LauncherScreenActivity) {
    suspend operator fun invoke() {
        activity.viewModel.value.state.collect(LauncherFlowCollector(activity, 1))
    }
}
