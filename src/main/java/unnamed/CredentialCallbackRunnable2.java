package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

/**
 * A single Runnable used at several callback sites. kind picks which static handler receives the
 * callback and exception.
 */
public final class CredentialCallbackRunnable2 implements Runnable {
	public final CredentialManagerCallback mCallbackRunnable;
	public final Exception mException;
	public final int kind;

	public CredentialCallbackRunnable2(CredentialManagerCallback callback, Exception error, int state) {
		// All fields are final, so an instance always dispatches the same way with the same
		// exception.
		this.kind = state;
		this.mCallbackRunnable = callback;
		this.mException = error;
	}

	@Override // java.lang.Runnable
	public final void run() {
		// Only 0, 1 and 2 are named. Any other kind, negative ones included, goes to the default
		// handler.
		switch (kind) {
			case 0: {
				CredentialManagerCallback callbackInfo = mCallbackRunnable;
				CreateDigitalCredentialController.e(callbackInfo, mException);
				return;
			}
			case 1: {
				CredentialManagerCallback callBack = mCallbackRunnable;
				CredentialProviderCreateRestoreCredentialController.g(callBack, mException);
				return;
			}
			case 2: {
				CredentialManagerCallback callBack = mCallbackRunnable;
				CredentialProviderGetRestoreCredentialController.i(callBack, mException);
				return;
			}
			default: {
				CredentialManagerCallback callback = mCallbackRunnable;
				CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(callback, mException);
				return;
			}
		}
	}
}
