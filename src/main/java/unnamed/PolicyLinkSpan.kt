package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The terms of use (kind 1) and privacy policy (kind 0) links of the login dialog: drawn in
 * [color], and handed to the dialog's privacyProvider when tapped.
 */
class PolicyLinkSpan(private val dialog: LoginDialog, private val color: Int, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) = dialog.privacyProvider(kind)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
