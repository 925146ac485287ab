package unnamed

import android.view.View
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity

/**
 * Posted after each pages update of the history screen: an empty list shows the no-data view.
 */
class GenerationViewRunnable(
    private val activity: WeldevioGenerationActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (activity.isDestroyed) return
        activity.binding.llNoData.visibility =
            if (activity.historyAdapter().itemCount == 0) View.VISIBLE else View.GONE
    }
}
