/*
 * Copies the WebView's load progress onto the activity's progress bar, and skips updates once the
 * activity is destroyed.
 */
package unnamed

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.weldevio.gengerator.ui.WeldevioWebActivity

/** Shows the page's load progress on the web screen's progress bar. */
class WeldevioWebChromeClient(private val activity: WeldevioWebActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (activity.isDestroyed) return
        val bar = activity.binding.progressBar
        bar.progress = newProgress
        // The bar stays visible below 100 and leaves the layout at 100: 60 shows it, and 100 hides
        // it.
        bar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
