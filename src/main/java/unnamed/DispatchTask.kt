/*
 * One Runnable class carries many small jobs: the integer kind picks the branch, and target holds
 * the object that branch works on, cast to the type it expects. Kinds 0 and 2 repost themselves on
 * a handler, so they repeat until their callbacks are removed. Kind 1 advances a bottom sheet's
 * settling, kind 3 guards another runnable, and kind 10 delivers a timeout. The last branch fires
 * a Guava timeout on a future through reflection, using the companion's helpers.
 */
package unnamed

import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.zacl
import com.google.android.gms.internal.play_billing.zzeu
import com.google.android.gms.internal.play_billing.zzq
import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

// Runnable shared by several tasks; kind selects which one runs
class DispatchTask(var target: Any?, val kind: Int) : Runnable {
    /**
     * Builds a kind 8 task (play_billing's zzm), which throws NullPointerException when run.
     */
    constructor(owner: zzq, target: zzeu<*>) : this(target, 8)

    /**
     * Starts with a null target, so the last branch returns at once until a future is assigned to
     * target.
     */
    constructor() : this(null, 11)

    override fun run() {
        when (kind) {
            // Shows one loading frame a second and wraps the index with modulo. With 3 frames and
            // index 2, it shows frame 2 and the next index is 0. Frames must be non-empty.
            0 -> {
                val dialog = target as UploadingDialog
                val frames = dialog.loadingFrames
                val binding = dialog.binding
                binding.tvLoadingText.text =
                    frames[dialog.frameIndex]
                dialog.frameIndex = (dialog.frameIndex + 1) % frames.size
                dialog.handler.postDelayed(this, 1000)
            }

            1 -> {
                val task = libraryField(target!!, "stateSettlingTracker", BottomSheetBehavior::class.java)!!
                // Clears the posted flag first, so continueSettlingToState can post this runnable
                // again while settling goes on.
                setLibraryField(task, "isContinueSettlingRunnablePosted", false)
                val behavior = target as BottomSheetBehavior<*>
                val viewDragHelper = libraryField(behavior, "viewDragHelper", BottomSheetBehavior::class.java) as androidx.customview.widget.ViewDragHelper?
                // Keep settling while the drag helper still moves; otherwise, if the state is
                // still settling, commit the target state.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    libraryMethod("continueSettlingToState", task, libraryField(task, "targetState"))
                } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    libraryMethod("setStateInternal", behavior, libraryField(task, "targetState"))
                }
            }

            2 -> {
                val fragment = target as VideoPlayerFragment
                val simpleExoPlayer = fragment.player
                if (simpleExoPlayer != null) {
                    val currentPosition = simpleExoPlayer.currentPosition
                    val duration = simpleExoPlayer.duration
                }
                // Repeats every 200 ms on the fragment's handler.
                fragment.handler.postDelayed(this, 200)
            }

            // Exceptions from the wrapped runnable are caught and logged under "Executor", so they
            // never reach the executing thread.
            3 -> try {
                val runnable = target as Runnable
                runnable.run()
            } catch (e: Exception) {
                android.util.Log.w("Executor", e)
            }

            4 -> {
                val textField = target as TextInputLayout
                // requireViewById throws if the end icon is absent.
                val editText: View = textField.requireViewById<View>(com.google.android.material.R.id.text_input_end_icon)
                editText.performClick()
                // Jumps the icon's state drawables to their final state, so the programmatic click
                // shows no transition.
                editText.jumpDrawablesToCurrentState()
            }

            5 -> {
                val lifecycleActivity = target as Any
                libraryMethod("zat", lifecycleActivity)
            }

            6 -> {
                val owner = target as Any
                val client = libraryMethod("zaz", libraryField(owner, "zaa")!!) as Api.Client
                // The disconnect reason names the concrete client class.
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }

            7 -> {
                val owner = target as Any
                // A SIGN_IN_REQUIRED result with no resolution or message.
                val connectionResult =
                    ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, null)
                (libraryMethod("zaf", owner) as zacl).zaa(connectionResult)
            }

            8 -> throw NullPointerException()

            9 -> {
                // Any Throwable from release is caught, so it never leaves run.
                val task = target as ClientCleanupTask
                try {
                    (task.client as ServiceClient).serviceConnection.release()
                } catch (e: Throwable) {
                    val level = ClientLogger.logLevel
                }
            }

            10 -> {
                val task = target as AsyncTimeoutTask
                val client = task.client
                // The client state is reset before the timeout is logged; the result is delivered
                // to the task only after it is logged.
                client.setState(0)
                val reason = ClientEvent.EXECUTE_ASYNC_TIMEOUT
                val result = ClientResults.timeout
                client.logResult(task.requestType, result, reason)
                task.deliverResult(result)
            }

            else -> {
                // Fires a timeout on an AbstractFuture that wraps a delegate. A null target or a
                // null delegate leaves nothing to do.
                val future = target as AbstractFuture<*>?
                if (future != null) {
                    val delegate = libraryField(future, "delegateRef") as ListenableFuture<*>?
                    if (delegate != null) {
                        // Clearing target makes this one-shot: a later run finds no future and
                        // returns.
                        target = null
                        if (delegate.isDone) {
                            var value: Any? = libraryField(future, "value", AbstractFuture::class.java)
                            // A null value means the future is not yet set. Otherwise it already
                            // holds a result, a cancellation or a pending SetFuture.
                            if (value == null) {
                                if (delegate.isDone) {
                                    val futureValue = libraryLambda(AbstractFuture::class.java, "getFutureValue", delegate)
                                    // The CAS succeeds only from null, so an outcome set by
                                    // another thread first is kept.
                                    if (casValue(future, null, futureValue)) {
                                        libraryLambda(AbstractFuture::class.java, "complete", future, false)
                                    }
                                    return
                                }
                                val setFuture = guavaNew("AbstractFuture\$SetFuture", future, delegate) as Runnable
                                // Installs a SetFuture placeholder and lets the delegate's
                                // listener finish the future on the completing thread.
                                if (casValue(future, null, setFuture)) {
                                    try {
                                        delegate.addListener(setFuture, MoreExecutors.directExecutor())
                                        return
                                    } catch (e: Throwable) {
                                        // If registering the listener fails, the placeholder is
                                        // swapped for a Failure. If building the Failure itself
                                        // throws, the shared fallback instance is used.
                                        val failure: Any? = try {
                                            guavaNew("AbstractFuture\$Failure", e)
                                        } catch (e1: Exception) {
                                            guavaStatic("AbstractFuture\$Failure", "FALLBACK_INSTANCE")
                                        } catch (e1: Error) {
                                            guavaStatic("AbstractFuture\$Failure", "FALLBACK_INSTANCE")
                                        }
                                        casValue(future, setFuture, failure)
                                        return
                                    }
                                }
                                value = libraryField(future, "value", AbstractFuture::class.java)
                            }
                            // A cancelled future passes its cancellation on to the delegate,
                            // keeping its interrupt flag.
                            if (value != null && value.javaClass.name == GUAVA + "AbstractFuture\$Cancellation") {
                                delegate.cancel(libraryField(value, "wasInterrupted") as Boolean)
                            }
                        } else {
                            try {
                                val timer = libraryField(future, "timer") as ScheduledFuture<*>?
                                setLibraryField(future, "timer", null)
                                var message = "Timed out"
                                val fullMessage = try {
                                    if (timer != null) {
                                        // The timer's delay is negative once it is overdue. For
                                        // example, -25 ms gives 25 > 10 and a message that reports
                                        // the delay; 10 ms or less keeps the plain "Timed out".
                                        val abs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS))
                                        if (abs > 10) {
                                            message = "Timed out (timeout delayed by $abs ms after scheduled time)"
                                        }
                                    }
                                    // delegate.toString can throw. In that case the future still
                                    // fails with the short message, and the error is rethrown.
                                    message + ": " + delegate.toString()
                                } catch (e: Throwable) {
                                    val timeoutException = guavaNew("TimeoutFuture\$TimeoutFutureException", message)
                                    val failure = guavaNew("AbstractFuture\$Failure", timeoutException)
                                    if (casValue(future, null, failure)) {
                                        libraryLambda(AbstractFuture::class.java, "complete", future, false)
                                    }
                                    throw e
                                }
                                val timeoutException = guavaNew("TimeoutFuture\$TimeoutFutureException", fullMessage)
                                val failure = guavaNew("AbstractFuture\$Failure", timeoutException)
                                // Fails the future only if nothing set it first, then runs
                                // completion.
                                if (casValue(future, null, failure)) {
                                    libraryLambda(AbstractFuture::class.java, "complete", future, false)
                                }
                            } finally {
                                // The delegate is cancelled with interruption in every case, even
                                // when failing the future threw.
                                delegate.cancel(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The timeout step (Guava's TimeoutFuture.Fire) works on AbstractFuture's private state, which
     * only reflection reaches from here: its values, its CAS and its private value types.
     */
    private companion object {
        const val GUAVA = "com.google.common.util.concurrent."

        /**
         * Performs AbstractFuture's compare-and-set through its static ATOMIC_HELPER. It returns
         * true only if the value was still expect.
         */
        fun casValue(future: Any, expect: Any?, update: Any?): Boolean =
            libraryMethod("casValue", guavaStatic("AbstractFuture", "ATOMIC_HELPER")!!, future, expect, update) as Boolean

        /**
         * Reads a static field, passing the class as both receiver and declaring class.
         */
        fun guavaStatic(owner: String, name: String): Any? =
            Class.forName(GUAVA + owner).let { libraryField(it, name, it) }

        /**
         * Takes the first declared constructor with a matching argument count, without checking
         * parameter types, and makes it accessible before calling it.
         */
        fun guavaNew(name: String, vararg args: Any?): Any =
            Class.forName(GUAVA + name).declaredConstructors.first { it.parameterCount == args.size }
                .apply { isAccessible = true }.newInstance(*args)
    }
}
