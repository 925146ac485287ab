/*
 * Pairs an optional Uri with an Int position, with data-class value equality.
 */
package unnamed

import android.net.Uri

data class FeedbackFileBean(
    val uri: Uri?,
    val position: Int
)
