package unnamed;

import android.os.IInterface;

/**
 * The identity credentials client as a remote call sees it once connected: q() is its service's
 * proxy (the client's getService()).
 */
public interface IdentityCredentialClient {
    IInterface q();
}
