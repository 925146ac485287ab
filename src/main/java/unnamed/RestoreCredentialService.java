package unnamed;

import android.os.IInterface;

/**
 * Block Store's restore-credential service (IRestoreCredentialService).
 */
public interface RestoreCredentialService extends IInterface {
}
