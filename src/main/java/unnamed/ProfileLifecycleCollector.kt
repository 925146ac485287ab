/*
 * Runs observeProfileFlow each time the profile activity reaches STARTED and cancels it when the
 * activity drops below that state; collect suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.WeldevioProfileActivity

internal class ProfileLifecycleCollector(private val activity: WeldevioProfileActivity) {
    suspend fun collect() {
        val owner = activity
        val state = Lifecycle.State.STARTED
        val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { activity.observeProfileFlow() }
        owner.repeatOnLifecycle(
            state,
            block,
        )
    }
}
