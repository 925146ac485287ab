package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspending work that a continuation re-enters through perform when it resumes.
 */
interface SuspendingWork {
    fun perform(input: Any?, continuation: Continuation<Any?>): Any?
}
