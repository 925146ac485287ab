/*
 * Suspends for 500 ms, then zeroes the settings activity's about-tap count. Cancelling during the
 * wait leaves the count unchanged.
 */
package unnamed

import com.weldevio.gengerator.ui.set.WeldevioSettingsActivity
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal suspend fun ResetAfterDelayLambda(activity: WeldevioSettingsActivity) {
  delay(500.milliseconds)
  activity.aboutTapCount = 0
}
