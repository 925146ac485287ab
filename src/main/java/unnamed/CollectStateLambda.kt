/*
 * Collects events from the activity's picker view model and passes each one to a
 * GenUiEventCollector built for that activity.
 */
package unnamed

import com.weldevio.gengerator.ui.template.AIGenActivity

class CollectStateLambda(private val activity: AIGenActivity) {
    suspend operator fun invoke() {
        val viewModelLazy = activity.pickerViewModel
        val events = viewModelLazy.value.events
        events.collect(GenUiEventCollector(activity, 2))
    }
}
