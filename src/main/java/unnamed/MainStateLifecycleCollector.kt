/*
 * Runs MainActivity's state collection tied to its lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.MainActivity

class MainStateLifecycleCollector(private val activity: MainActivity) {

    suspend operator fun invoke() {
        // The block is cancelled below STARTED and relaunched on each return to STARTED, and the
        // call suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.collectMainState()
        }
    }
}
