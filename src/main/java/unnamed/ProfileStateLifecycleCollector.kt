/*
 * Restarts observeProfileFlow whenever the activity reaches STARTED and cancels it when the
 * activity falls below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.WeldevioProfileActivity

suspend fun WeldevioProfileActivity.collectProfileState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { observeProfileFlow() }
}
