/*
 * Collects profile view model events and hands each one to handleEvent.
 */
package unnamed

import com.weldevio.gengerator.ui.WeldevioProfileActivity

suspend fun WeldevioProfileActivity.collectProfile() {
    getProfileViewModel().events.collect(::handleEvent)
}
