package unnamed;

import android.os.IInterface;

/**
 * The identity credentials service (IIdentityCredentialService).
 */
public interface IdentityCredentialService extends IInterface {
}
