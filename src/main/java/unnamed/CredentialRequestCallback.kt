package unnamed

import androidx.credentials.playservices.controllers.CredentialProviderController
import kotlin.jvm.internal.Ref

class CredentialRequestCallback(
    private val callback: (Any?) -> Any?,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 routes to b; every other kind routes to a.
        return when (kind) {
            0 -> CredentialProviderController.Companion.b(callback, resultRef)
            else -> CredentialProviderController.Companion.a(callback, resultRef)
        }
    }
}
