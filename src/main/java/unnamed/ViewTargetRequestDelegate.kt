package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class ViewTargetRequestDelegate(
    val imageLoader: ImageLoaderImpl,
    val request: ImageRequest,
    val target: AttachObserver?,
    val lifecycle: Lifecycle,
    val job: Job
) : JobLifecycleHook {
    /**
     * When the view is attached this does nothing; otherwise the earlier delegate is detached,
     * this one is stored, and the request is cancelled.
     */
    override fun register() {
        val value = target!!
        if (value.view.isAttachedToWindow) {
            return
        }
        val requestManager = getRequestManager(value.view)
        val viewTargetRequestDelegate = requestManager.delegate
        if (viewTargetRequestDelegate != null) {
            val e = viewTargetRequestDelegate.lifecycle
            viewTargetRequestDelegate.job.cancel()

            val e2 = viewTargetRequestDelegate.target
            e2?.let { e.removeObserver(it) }

            e.removeObserver(viewTargetRequestDelegate)
        }
        requestManager.delegate = this
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    /**
     * Destroying the lifecycle restarts the job held by the view's request manager.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        getRequestManager(target!!.view).restartJob()
    }

    override fun start() {
        val value = lifecycle
        value.addObserver(this)
        val d = target
        when (d) {
            null -> Unit
            else -> {
                // Removing and re-adding puts the target after this delegate in the lifecycle's
                // observer order.
                value.removeObserver(d)
                value.addObserver(d)
            }
        }
        // Any earlier delegate on the same view is cancelled and unregistered before this one is
        // stored, so a view holds one active delegate.
        val requestManager = getRequestManager(target!!.view)
        val viewTargetRequestDelegate = requestManager.delegate
        if (viewTargetRequestDelegate != null) {
            val e = viewTargetRequestDelegate.lifecycle
            viewTargetRequestDelegate.job.cancel()
            val e2 = viewTargetRequestDelegate.target
            e2?.let { e.removeObserver(it) }
            e.removeObserver(viewTargetRequestDelegate)
        }
        requestManager.delegate = this
    }

    /**
     * The delegate stays registered after its request completes; the view's next request, its
     * detaching or the lifecycle's end releases it.
     */
    override fun complete() = Unit
}
