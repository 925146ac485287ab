package unnamed;

import android.os.IBinder;

/**
 * The client side of Block Store's restore-credential service.
 */
public class RestoreCredentialServiceProxy extends BaseServiceProxy implements RestoreCredentialService {
    public RestoreCredentialServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
    }
}
