/*
 * While the profile activity is at least STARTED, observes the profile flow and keeps the unread
 * label in step with the view model's message count.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.WeldevioProfileActivity
import kotlinx.coroutines.launch

fun WeldevioProfileActivity.collectProfileWhenStarted(){
lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            observeProfileFlow()
        }

        launch {
            profileViewModel.state.collect {
                // The label shows only for a count above zero.
                binding.unReadLabel.isVisible = it.messageCount > 0
            }
        }
    }
}

}
