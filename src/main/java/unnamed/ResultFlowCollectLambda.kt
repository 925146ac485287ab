package unnamed

import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity

class ResultFlowCollectLambda(private val activity: WeldevioGenResultActivity) {
    suspend fun invoke() {
        // Forwards every uiEvents value to a ResultUiCollector created with 0.
        activity.viewModel.uiEvents.collect(ResultUiCollector(activity, 0))
    }
}
