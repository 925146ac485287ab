/*
 * Runs two collectors side by side only while the launcher activity is at least STARTED; stopping
 * the activity cancels both and starting it again relaunches them.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.launcher.LauncherScreenActivity
import kotlinx.coroutines.launch

fun LauncherScreenActivity.collectLauncherWhenStarted(){
lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            LauncherCollector(this@collectLauncherWhenStarted).collectState()
        }

        launch {
            viewModel.value.state.collect {
               // A new flow collector is built for every state the view model emits.
               LauncherFlowCollector(this@collectLauncherWhenStarted, 1).emit(it)
            }
        }
    }
}

}
