package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * repeatOnLifecycle suspends until the activity is destroyed. StartedBlock restarts each time it
 * reaches STARTED and is cancelled when it drops below.
 */
suspend fun repeatOnStartedLambda2(activity: AuthBaseActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED, StartedBlock(activity, null))
}
