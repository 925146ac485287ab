/*
 * Runs collectMainFlow whenever the main activity is at least CREATED, cancels it when the
 * activity drops below that state, and restarts it when the activity returns.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.MainActivity

class MainLifecycleCollector(private val activity: MainActivity) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectMainFlow(activity)
        }
    }
}
