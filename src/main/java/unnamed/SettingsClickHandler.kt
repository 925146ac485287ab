package unnamed

import android.view.View
import android.widget.Toast
import com.weldevio.gengerator.BuildConfig
import com.weldevio.gengerator.R
import com.weldevio.gengerator.ui.set.WeldevioSettingsActivity

/** Settings clicks: kind 0 the title bar's back (closes the screen), 1 the About row (names the version). */
class SettingsClickHandler(private val activity: WeldevioSettingsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            activity.finish()
        } else {
            Toast.makeText(activity, activity.getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME, Toast.LENGTH_SHORT).show()
        }
    }
}
