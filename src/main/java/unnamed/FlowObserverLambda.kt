/*
 * Collects the activity view model's event flow with a GenUiEventCollector, suspending while
 * collection runs.
 */
package unnamed

import com.weldevio.gengerator.ui.template.AIGenActivity

internal suspend fun AIGenActivity.observeEvents() {
    viewModel.events.collect(GenUiEventCollector(this, 1))
}
