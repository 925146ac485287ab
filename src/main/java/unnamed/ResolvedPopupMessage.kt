/*
 * Holds one popup message's id, optional texts, image URL, source and jump action.
 */
package unnamed

data class ResolvedPopupMessage(
    val id: Int,
    val title: String?,
    val content: String?,
    val imageUrl: String?,
    val source: MessageSource,
    val jumpAction: AtomicHelper,
    val jumpButtonText: String?
)
