package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.weldevio.gengerator.ui.set.WeldevioSettingsActivity
import kotlinx.coroutines.launch

/**
 * Settings clicks: kind 0 the title bar's back (closes the screen); 1 the About row, whose taps
 * count up while each comes within 500 ms of the last (ResetAfterDelayLambda starts the count
 * again); the fifth opens the app's log list.
 */
class SettingsClickHandler(private val activity: WeldevioSettingsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            activity.finish()
            return
        }
        activity.aboutTapCount++
        activity.tapResetJob?.cancel()
        if (activity.aboutTapCount >= 5) {
            activity.aboutTapCount = 0
            activity.startActivity(Intent().setClassName(activity, "com.weldevio.gengerator.ui.log.LogListActivity"))
        } else {
            activity.tapResetJob = activity.lifecycleScope.launch { ResetAfterDelayLambda(activity) }
        }
    }
}
