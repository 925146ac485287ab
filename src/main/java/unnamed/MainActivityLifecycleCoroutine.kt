/*
 * While the main activity is at least STARTED, watches the task view model's UI state for a
 * login-redirect key. For each new key it finishes the activity, opens login and consumes the
 * redirect. The collection is cancelled when the activity drops below STARTED and starts again
 * when it returns.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.MainActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainActivityLifecycleCoroutine(
    private val activity: MainActivity
) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.taskViewModel
                    .uiState
                    .mapNotNull { mainUiState ->
                        val key = mainUiState.redirectToLoginKey
                        if (key != null) key else null
                    }
                    .distinctUntilChanged()
                    .onEach {
                        activity.finish()
                        activity.showLogin()
                        activity.taskViewModel.consumeRedirectToLogin()
                    }
                    .launchIn(this)
            }

        }
    }
}
