/*
 * Collects through a new MainActivitySharedFlowCollector each time the activity reaches CREATED,
 * and cancels it below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.MainActivity

class LifecycleCollectLambda(private val activity: MainActivity) {
    suspend fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) { MainActivitySharedFlowCollector(activity).collect() }
    }
}
