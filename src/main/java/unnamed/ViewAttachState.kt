package unnamed

import android.view.View
import kotlinx.coroutines.Deferred

/**
 * The disposable of a request into a view. The view's request manager keeps the current one;
 * disposing it releases the view's request, and disposing a replaced one does nothing.
 */
class ViewAttachState(val view: View, @Volatile var job: Deferred<ImageResult>) : Disposable {
    override fun dispose() {
        val requestManager = getRequestManager(view)
        if (requestManager.attachState !== this) return
        requestManager.restartJob()
    }
}
