/*
 * Applies the outcome of an attempt to the activity's shared retry state. Success dismisses and
 * clears the retry dialog and resets the wait to 2 seconds. Failure waits, doubles the wait up to
 * a cap, and shows a retry dialog if none is visible.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class RetryDialogBackoff(private val activity: AuthBaseActivity) {

    suspend operator fun invoke(successful: Boolean) {
        if (successful) {
            activity.tempDialog?.dismiss()
            activity.tempDialog = null
            activity.timeoutMillis = 2000L
        } else {
            // The wait happens before doubling, so successive failures wait 2, 4, 8, 16, 32, 32
            // seconds.
            delay(activity.timeoutMillis.milliseconds)
            // Double the wait for the next attempt, capped at 32 seconds
            activity.timeoutMillis *= 2
            activity.timeoutMillis = if (activity.timeoutMillis > 32000L) {
                32000L
            } else {
                activity.timeoutMillis
            }
            val isAlive = activity.isActivityAlive()
            // A dead activity gets no dialog, and a visible dialog is reused rather than stacked.
            if (isAlive && (activity.tempDialog == null || !activity.tempDialog!!.isShowing)) {
                val dialog = MessageDialog(
                    context = activity,
                    action = DialogAction(activity, 2)
                )
                activity.tempDialog = dialog
                dialog.show()
            }
        }
    }
}
