package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.ui.WeldevioProfileActivity
import kotlinx.coroutines.launch

class ProfileActionCallback(
    private val activity: WeldevioProfileActivity,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                /* Toggle simulation value and persist it */
                val container = AppContainer2.container
                val newValue = !container.settings().isSimulationOpen()
                val editor = container.settings().prefs.edit()
                editor.putBoolean("key_open_simulation", newValue)
                editor.apply()
                // A second editor removes the appsflyer keys; both edits apply asynchronously.
                val cleanupEditor = container.settings().prefs.edit()
                cleanupEditor.remove("appsflyer_id")
                cleanupEditor.remove("appsflyer_data")
                cleanupEditor.apply()
                /* Update binding */
                activity.binding.simulationSwitch.setChecked(newValue)
                /* Schedule a relaunch of the app */
                val mainIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                if (mainIntent != null) {
                    val pendingIntent = PendingIntent.getActivity(
                        activity, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // ELAPSED_REALTIME ignores wall-clock changes and does not wake the device;
                    // the alarm fires 200 ms from now.
                    val triggerTime = SystemClock.elapsedRealtime() + 200L
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME, triggerTime, pendingIntent)
                }
                // Posted at 300 ms, after the 200 ms alarm, and posted even when no launch intent
                // exists.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(RestartRunnable(1), 300L)
            }

            1 -> {
                this.activity.resetState()
            }
            else -> {
                this.activity.resetState()
                val viewModel = this.activity.getProfileViewModel()
                viewModel.viewModelScope.launch { viewModel.signOut(activity) }
            }
        }
    }
}
