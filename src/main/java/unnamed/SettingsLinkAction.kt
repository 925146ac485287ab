package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.weldevio.gengerator.ui.WeldevioWebActivity
import com.weldevio.gengerator.ui.set.WeldevioSettingsActivity

/** A settings row with its own target: kind 0 opens the page at [link] (FAQ), 1 writes a mail to [link]. */
class SettingsLinkAction(
    private val activity: WeldevioSettingsActivity,
    private val link: String?,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (link.isNullOrBlank()) return
        if (kind == 0) {
            activity.startActivity(Intent(activity, WeldevioWebActivity::class.java).putExtra("url", link).putExtra("title", "FAQ"))
        } else {
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$link"))
            mail.putExtra(Intent.EXTRA_EMAIL, arrayOf(link))
            activity.startActivity(Intent.createChooser(mail, "Contact us"))
        }
    }
}
