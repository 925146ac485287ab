/*
 * A no-argument function that passes the shared Ref's element to the callback, reading it at call
 * time, and returns the callback's result.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CredentialRequestCallback(
    private val callback: (Any?) -> Any?,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Every kind hands the result to the callback.
        return when (kind) {
            0 -> callback(resultRef.element)
            else -> callback(resultRef.element)
        }
    }
}
