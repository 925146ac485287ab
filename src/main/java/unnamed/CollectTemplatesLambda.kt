/*
 * Suspends while passing every UI event from the activity's view model to a UiEventCollector.
 */
package unnamed

import com.weldevio.gengerator.ui.template.MoreTemplateActivity

internal class CollectTemplatesLambda(
    private val activity: MoreTemplateActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.uiEvents.collect(UiEventCollector(activity, 2))
    }
}
