package unnamed;

import android.os.IBinder;

/**
 * The client side of the identity credentials service.
 */
public class IdentityCredentialServiceProxy extends BaseServiceProxy implements IdentityCredentialService {
    public IdentityCredentialServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
    }
}
