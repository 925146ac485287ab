package unnamed

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController
import kotlin.jvm.internal.Ref

class CredentialCallbackRunnable3(
    private val callback: CredentialManagerCallback<*, *>,
    private val ref: Ref.ObjectRef<*>,
    private val flag: Int,
) : Runnable {

    /**
     * flag picks which controller receives callback and ref: 0 create-restore, 1 get-restore, 2
     * the Play Services provider, and any other value signal-credential-state.
     */
    override fun run() {
        when (flag) {
            0 -> CredentialProviderCreateRestoreCredentialController.h(callback, ref)
            1 -> CredentialProviderGetRestoreCredentialController.k(callback, ref)
            2 -> CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(callback, ref)
            else -> SignalCredentialStateController.f(callback, ref)
        }
    }
}
