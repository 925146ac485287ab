package unnamed

import android.webkit.WebSettings

/** The web screen's settings that need API 27 (O_MR1) or later. */
object WebSettingsApi27 {
    @JvmStatic
    fun configure(settings: WebSettings) {
        // Pages are checked against Safe Browsing's list of known dangerous sites.
        settings.safeBrowsingEnabled = true
    }
}
