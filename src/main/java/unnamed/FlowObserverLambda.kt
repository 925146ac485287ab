package unnamed

import com.weldevio.gengerator.ui.template.AIGenActivity

private suspend fun AIGenActivity.observeEvents() {
    // Suspends while events are collected and returns only if the flow completes.
    viewModel.events.collect(AIGenEventCollector(this, 0))
}
