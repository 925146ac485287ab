package unnamed;

import android.os.IInterface;

/**
 * Block Store's restore-credential client as a remote call sees it once connected: q() is its
 * service's proxy (the client's getService()).
 */
public interface RestoreCredentialClient {
    IInterface q();
}
