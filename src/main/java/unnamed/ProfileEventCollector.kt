package unnamed

import com.weldevio.gengerator.ui.WeldevioProfileActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 takes the profile view model's events to the screen; kind 2 takes the purchase dialog's
 * events: a finished purchase reloads the profile's credits.
 */
class ProfileEventCollector(
    private val activity: WeldevioProfileActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            activity.handleEvent(value as ProfileEvent)
        } else if (value is LoadingEvent && value.isLoading) {
            activity.getProfileViewModel().refreshProfileState()
        }
    }
}
