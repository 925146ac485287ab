package unnamed

import androidx.credentials.CredentialManagerCallback
import kotlin.jvm.internal.Ref

class CredentialErrorRefRunnable(
    private val callback: CredentialManagerCallback<*, *>,
    private val ref: Ref.ObjectRef<*>,
    private val flag: Int,
) : Runnable {

    /**
     * flag picks which controller receives callback and ref: 0 create-restore, 1 get-restore, 2
     * the Play Services provider, and any other value signal-credential-state. Each hands the error
     * held in ref to the callback.
     */
    override fun run() {
        when (flag) {
            0 -> (callback as CredentialManagerCallback<Any?, Any>).onError(ref.element as Any)
            1 -> (callback as CredentialManagerCallback<Any?, Any>).onError(ref.element as Any)
            2 -> (callback as CredentialManagerCallback<Any?, Any>).onError(ref.element as Any)
            else -> (callback as CredentialManagerCallback<Any?, Any>).onError(ref.element as Any)
        }
    }
}
