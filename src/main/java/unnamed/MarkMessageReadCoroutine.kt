/*
 * Suspends while the repository marks the given popup message as read by its id.
 */
package unnamed

import com.weldevio.gengerator.net.repository.AccountRepository

suspend fun AccountRepository.markMessageRead(current: ResolvedPopupMessage) {
    setMessageRead(current.id)
}
