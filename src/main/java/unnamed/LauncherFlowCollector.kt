package unnamed

import com.weldevio.gengerator.ui.launcher.LauncherScreenActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The splash's collectors: kind 0 takes BaseInfoViewModel's update event and shows the update
 * dialog (cancelling it goes on home); kind 1 takes its state and goes home once base info is
 * ready and the animation and permission step are over.
 */
class LauncherFlowCollector(
    private val activity: LauncherScreenActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val info = (value as UpdateVersionEvent).data
                val dialog = ActionDialog(activity, info, UpdateCallback(activity, info))
                dialog.setOnCancelListener { activity.finishingInit() }
                dialog.show()
            }
            else -> {
                val state = value as BaseInfoState
                if (state.ready && activity.appInitDone) activity.finishingInit()
            }
        }
    }
}
