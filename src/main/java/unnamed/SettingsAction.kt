package unnamed

import android.content.Intent
import android.view.View
import com.weldevio.gengerator.ui.WeldevioWebActivity
import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity
import com.weldevio.gengerator.ui.set.WeldevioSettingsActivity

/**
 * A settings row: kind 0 opens the privacy policy, 1 the terms of use (at the URLs that the
 * server's base info gave), 2 the delete-account screen.
 */
class SettingsAction(private val activity: WeldevioSettingsActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val prefs = SessionStore.instance.preferences
        when (kind) {
            0 -> openPage(prefs.getString("privacy_url", null), "Privacy Policy")
            1 -> openPage(prefs.getString("terms_url", null), "Terms of Use")
            else -> activity.startActivity(Intent(activity, WeldevioDeleteAccountActivity::class.java))
        }
    }

    private fun openPage(url: String?, title: String) {
        if (url.isNullOrBlank()) return
        activity.startActivity(
            Intent(activity, WeldevioWebActivity::class.java).putExtra("url", url).putExtra("title", title)
        )
    }
}
