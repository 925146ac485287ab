/*
 * Collects the activity view model's state flow and takes no action on each emitted state.
 */
package unnamed

import com.weldevio.gengerator.ui.template.AIGenActivity

class AIGenStateCollector(val activity: AIGenActivity) {
    suspend fun collect() {
        activity.viewModel.state.collect { state ->

        }
    }
}
