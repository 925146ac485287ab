/*
 * Handles the two click actions on the log detail screen. Action 0 closes the activity, and any
 * other value saves the current item to a log file on the IO dispatcher.
 */
package unnamed

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.weldevio.gengerator.ui.log.LogDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogDetailClickListener(
    private val activity: LogDetailActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            else -> {
                // The item is read before the coroutine starts, and lifecycleScope cancels the
                // save if the activity is destroyed.
                val item = activity.item
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    SaveLogFileLambda(activity, item).saveLogFile()
                }
            }
        }
    }
}
