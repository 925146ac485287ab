package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

/**
 * Watches the whole app's lifecycle: when the app goes to the background while event reporting
 * runs, the pending events are sent at once instead of at the next periodic flush.
 */
class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        if (EventRecorder.job?.isActive == true) {
            EventRecorder.scope.launch { EventRecorder.flushPending() }
        }
    }
}
