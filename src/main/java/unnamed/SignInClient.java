package unnamed;

import android.os.IInterface;

/**
 * Identity's sign-in client as a remote call sees it once connected: q() is its service's proxy
 * (the client's getService()).
 */
public interface SignInClient {
    IInterface q();
}
