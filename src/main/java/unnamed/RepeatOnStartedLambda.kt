/*
 * Runs DeleteAccountCollectLambda each time the activity reaches STARTED and cancels it below
 * STARTED; the call suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity
import kotlinx.coroutines.CoroutineScope

class RepeatOnStartedLambda(
    private val activity: WeldevioDeleteAccountActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            DeleteAccountCollectLambda(activity)
        )
    }
}
