/*
 * When run, delivers a stored exception to a credential callback's onError. It is packaged as a
 * Runnable so the report can be handed to an executor or thread.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

/**
 * A single Runnable used at several callback sites. Every kind hands the exception to the
 * callback.
 */
public final class CredentialErrorRunnable implements Runnable {
	public final CredentialManagerCallback mCallbackRunnable;
	public final Exception mException;
	/**
	 * Only selects a switch branch in run; every branch makes the same call, so the value does not
	 * change behaviour.
	 */
	public final int kind;

	public CredentialErrorRunnable(CredentialManagerCallback callback, Exception error, int kind) {
		this.kind = kind;
		this.mCallbackRunnable = callback;
		this.mException = error;
	}

	@Override // java.lang.Runnable
	public final void run() {
		// Any int, including values with no case, reaches an onError call, so run never skips the
		// callback. A null callback throws NullPointerException here.
		switch (kind) {
			case 0: {
				CredentialManagerCallback callbackInfo = mCallbackRunnable;
				callbackInfo.onError(mException);
				return;
			}
			case 1: {
				CredentialManagerCallback callBack = mCallbackRunnable;
				callBack.onError(mException);
				return;
			}
			case 2: {
				CredentialManagerCallback callBack = mCallbackRunnable;
				callBack.onError(mException);
				return;
			}
			default: {
				CredentialManagerCallback callback = mCallbackRunnable;
				callback.onError(mException);
				return;
			}
		}
	}
}
