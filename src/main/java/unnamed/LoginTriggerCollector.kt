package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * repeatOnLifecycle suspends until the activity is destroyed. The block (the login trigger opening
 * the login dialog) restarts each time it reaches STARTED and is cancelled when it drops below.
 */
suspend fun collectLoginTrigger(activity: AuthBaseActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { LoginTrigger.loginTrigger.collect { activity.showLogin() } }
}
