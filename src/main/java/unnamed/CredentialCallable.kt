package unnamed

import androidx.credentials.CredentialManagerCallback
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

class CredentialCallable(
    val executor: Executor,
    val callback: CredentialManagerCallback<*, *>,
    val ref: Ref.ObjectRef<*>,
    val kind: Int
) : () -> Any? {
    /**
     * kind selects the target: 0 creates a restore credential, 1 gets one, and any other value
     * uses the Play Services implementation. Each reports the error held in ref to the callback on
     * the executor.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> executor.execute { (callback as CredentialManagerCallback<Any?, Any>).onError(ref.element as Any) }
        1 -> executor.execute { (callback as CredentialManagerCallback<Any?, Any>).onError(ref.element as Any) }
        else -> executor.execute { (callback as CredentialManagerCallback<Any?, Any>).onError(ref.element as Any) }
    }
}
