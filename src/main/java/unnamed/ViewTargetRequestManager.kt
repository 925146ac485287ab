/*
 * Ties an image request to a view's attach state. Attaching re-enqueues the delegate's request on
 * its image loader. Detaching cancels the delegate's job and removes the delegate and its target
 * from the lifecycle.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ViewTargetRequestManager(
    val view: View
) : View.OnAttachStateChangeListener {

    var job: Job? = null
    var delegate: ViewTargetRequestDelegate? = null

    var attachState: ViewAttachState? = null

    var attached = false

    /**
     * Synchronized so that concurrent restarts cancel and replace one job, rather than leaving two
     * running.
     */
    @Synchronized
    fun restartJob() {
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            ReleaseObserverLambda(this@ViewTargetRequestManager)()
        }
        attachState = null
    }

    override fun onViewAttachedToWindow(v: View) {
        val requestDelegate = delegate ?: return
        attached = true
        requestDelegate.imageLoader.enqueue(requestDelegate.request)
    }

    override fun onViewDetachedFromWindow(v: View) {
        val requestDelegate = delegate ?: return
        val lifecycle = requestDelegate.lifecycle
        requestDelegate.job.cancel()
        requestDelegate.target?.let { lifecycle.removeObserver(it) }
        lifecycle.removeObserver(requestDelegate)
    }
}
