/*
 * Binds an image request's job to a view and a lifecycle. start adds this delegate and its target
 * as lifecycle observers and takes over the view's request manager, cancelling and unhooking any
 * earlier delegate there. register does the same takeover only for a detached view and then aborts
 * the caller. onDestroy restarts the view's job through its request manager.
 */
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
    override fun register() {
        val viewTarget = target!!
        // An attached view needs nothing here, so the request goes on.
        if (viewTarget.view.isAttachedToWindow) {
            return
        }
        val requestManager = getRequestManager(viewTarget.view)
        val viewTargetRequestDelegate = requestManager.delegate
        if (viewTargetRequestDelegate != null) {
            val previousLifecycle = viewTargetRequestDelegate.lifecycle
            // The earlier job is cancelled before the takeover, so its request cannot finish into
            // the view after this one owns it.
            viewTargetRequestDelegate.job.cancel()

            val previousTarget = viewTargetRequestDelegate.target
            previousTarget?.let { previousLifecycle.removeObserver(it) }

            previousLifecycle.removeObserver(viewTargetRequestDelegate)
        }
        requestManager.delegate = this
        // The delegate stays on the manager when this throws, so the request ends but the view
        // still refers to this delegate.
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        getRequestManager(target!!.view).restartJob()
    }

    override fun start() {
        val ownerLifecycle = lifecycle
        ownerLifecycle.addObserver(this)
        val viewTarget = target
        when (viewTarget) {
            null -> Unit
            else -> {
                // Removing the target before adding it leaves it registered once, even if it was
                // already observing.
                ownerLifecycle.removeObserver(viewTarget)
                ownerLifecycle.addObserver(viewTarget)
            }
        }
        // A null target passes the check above but throws NullPointerException here, after this
        // delegate was already added as an observer.
        val requestManager = getRequestManager(target!!.view)
        val viewTargetRequestDelegate = requestManager.delegate
        if (viewTargetRequestDelegate != null) {
            val previousLifecycle = viewTargetRequestDelegate.lifecycle
            viewTargetRequestDelegate.job.cancel()
            val previousTarget = viewTargetRequestDelegate.target
            previousTarget?.let { previousLifecycle.removeObserver(it) }
            previousLifecycle.removeObserver(viewTargetRequestDelegate)
        }
        requestManager.delegate = this
    }

    /**
     * The delegate stays registered after its request completes; the view's next request, its
     * detaching or the lifecycle's end releases it.
     */
    override fun complete() = Unit
}
