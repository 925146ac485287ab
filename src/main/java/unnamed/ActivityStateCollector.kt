/*
 * Runs CollectViewModelLambda(activity) each time the activity reaches STARTED; repeatOnLifecycle
 * cancels that block below STARTED and returns once the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity

class ActivityStateCollector(val activity: WeldevioGenerationActivity) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectViewModelLambda(activity)()
        }
    }
}
