package unnamed;

import android.os.IBinder;

/**
 * The client side of Identity's credential-saving service (ICredentialSavingService).
 */
public class CredentialSavingServiceProxy extends BaseServiceProxy {
    public CredentialSavingServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService");
    }
}
