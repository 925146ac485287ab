package unnamed;

import android.os.IBinder;

/**
 * The client side of Identity's sign-in service (ISignInService).
 */
public class SignInServiceProxy extends BaseServiceProxy {
    public SignInServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.identity.internal.ISignInService");
    }
}
