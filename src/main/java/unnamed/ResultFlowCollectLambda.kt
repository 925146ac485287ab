package unnamed

import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity

class ResultFlowCollectLambda(private val activity: WeldevioGenResultActivity) {
    suspend fun invoke() {
        // Forwards every state value to a ResultUiCollector created with 0.
        activity.viewModel.state.collect(ResultUiCollector(activity, 0))
    }
}
