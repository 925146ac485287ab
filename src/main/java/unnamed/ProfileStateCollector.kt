/*
 * Forwards each profileViewModel event to a ProfileEventCollector for this activity.
 */
package unnamed

import com.weldevio.gengerator.ui.WeldevioProfileActivity

internal suspend fun WeldevioProfileActivity.observeProfileFlow() {
    profileViewModel.events.collect(ProfileEventCollector(this, 0))
}
