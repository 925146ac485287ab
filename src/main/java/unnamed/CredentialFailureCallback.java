/*
 * Adapts a Play Services failure listener to a CredentialManagerCallback: the failure is checked
 * against the cancellation signal on the thread that reports it, and only then posted to the
 * caller's executor, where onError receives the exception unchanged. All four kind values run
 * identical code, so kind does not affect behaviour.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import java.util.concurrent.Executor;

/**
 * Routes a Play Services task failure to the callback on its executor, unless the cancellation
 * signal was raised.
 */
public final class CredentialFailureCallback implements FailureListener {
    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final int kind;
    /**
     * May be null; a null signal counts as never cancelled, so the error is then always delivered.
     */
    public final CancellationSignal signal;

    /**
     * The executor decides which thread onError runs on; the callback is never called inline here.
     */
    public CredentialFailureCallback(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback, int kind) {
        this.kind = kind;
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception exc) {
        int kind = this.kind;
        CredentialManagerCallback credentialManagerCallback = this.callback;
        Executor executor = this.executor;
        CancellationSignal cancellationSignal = this.signal;
        switch (kind) {
            case 0:
                // Cancellation is read once, before posting; a cancel that arrives after execute
                // is called does not stop onError from running.
                if (cancellationSignal == null || !cancellationSignal.isCanceled()) executor.execute(() -> credentialManagerCallback.onError(exc));
                return;
            case 1:
                if (cancellationSignal == null || !cancellationSignal.isCanceled()) executor.execute(() -> credentialManagerCallback.onError(exc));
                return;
            case 2:
                if (cancellationSignal == null || !cancellationSignal.isCanceled()) executor.execute(() -> credentialManagerCallback.onError(exc));
                return;
            default:
                if (cancellationSignal == null || !cancellationSignal.isCanceled()) executor.execute(() -> credentialManagerCallback.onError(exc));
                return;
        }
    }
}
