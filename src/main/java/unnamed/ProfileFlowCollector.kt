/*
 * Collects the profile activity's wallet events and passes each one to a ProfileEventCollector
 * built with 2.
 */
package unnamed

import com.weldevio.gengerator.ui.WeldevioProfileActivity

class ProfileFlowCollector(private val activity: WeldevioProfileActivity) : Any() {
    suspend fun collect() {
        activity.walletViewModel.events.collect(ProfileEventCollector(activity, 2))
    }
}
