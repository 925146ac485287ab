/*
 * Builds a new renderer for each credits state; collection is not paused on stop and ends only
 * when the lifecycle scope is cancelled.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.weldevio.gengerator.MainActivity
import kotlinx.coroutines.launch

fun MainActivity.collectMainState(){
lifecycleScope.launch {
            creditsViewModel.state.collect { state ->
                MainStateRenderer(this@collectMainState,state)
            }
        }
}
