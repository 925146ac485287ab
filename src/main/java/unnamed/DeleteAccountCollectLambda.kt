package unnamed

import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity
import kotlinx.coroutines.CoroutineScope

/** Takes the delete-account view model's events to the screen (UiEventCollector kind 2). */
class DeleteAccountCollectLambda(
    private val activity: WeldevioDeleteAccountActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.event.collect(UiEventCollector(activity, 2))
    }
}
