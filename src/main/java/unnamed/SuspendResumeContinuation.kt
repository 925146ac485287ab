/*
 * On resume it stores the result and sets the top bit of label while keeping its other bits. It
 * then passes itself back to SuspendingWork.perform with a null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that re-enters SuspendingWork.perform when resumed
internal class SuspendResumeContinuation(
    val owner: SuspendingWork,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.perform(null, this)
    }
}
