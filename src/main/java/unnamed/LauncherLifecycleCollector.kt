/*
 * Runs a new LauncherStateCollector each time the launcher activity reaches STARTED, cancelling it
 * when the activity stops and suspending until it is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.launcher.LauncherScreenActivity

class LauncherLifecycleCollector(
    private val activity: LauncherScreenActivity
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { LauncherStateCollector(activity)() }
    }
}
