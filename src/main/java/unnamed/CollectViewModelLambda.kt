/*
 * Collects the activity view model's paging data with collectLatest, so each newer value cancels
 * handling of the previous one.
 */
package unnamed

import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity
import kotlinx.coroutines.flow.collectLatest

internal class CollectViewModelLambda(
    private val activity: WeldevioGenerationActivity,
) {

    suspend operator fun invoke() {
        activity.viewModel.pagingData.collectLatest { SubmitPagingDataLambda(activity, it) }
    }
}
