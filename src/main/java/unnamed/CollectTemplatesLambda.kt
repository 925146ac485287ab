package unnamed

import com.weldevio.gengerator.ui.template.MoreTemplateActivity

internal class CollectTemplatesLambda(
    private val activity: MoreTemplateActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.value.uiEvents.collect(UiEventCollector(activity))
    }
}
