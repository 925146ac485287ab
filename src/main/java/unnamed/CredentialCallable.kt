package unnamed

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController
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
     * uses the Play Services implementation. All three receive the same executor, callback and
     * ref.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> CredentialProviderCreateRestoreCredentialController.j(executor, callback, ref)
        1 -> CredentialProviderGetRestoreCredentialController.f(executor, callback, ref)
        else -> CredentialProviderPlayServicesImpl.`$r8$lambda$_y5WH3MEXM44F4UiflADvlnUoCA`(executor, callback, ref)
    }
}
