package unnamed;

import android.os.IInterface;

/**
 * Identity's credential-saving client as a remote call sees it once connected: q() is its
 * service's proxy (the client's getService()).
 */
public interface CredentialSavingClient {
    IInterface q();
}
