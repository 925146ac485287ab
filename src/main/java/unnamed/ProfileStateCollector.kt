package unnamed

import com.weldevio.gengerator.ui.WeldevioProfileActivity

private suspend fun WeldevioProfileActivity.observeProfileFlow() {
    // Suspends while collecting; each event goes to ProfileEventCollector created with argument 0.
    profileViewModel.eventFlow.collect(ProfileEventCollector(this, 0))
}
