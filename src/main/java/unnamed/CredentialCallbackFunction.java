/*
 * Kotlin callback that, when invoked, reports a null result to a credential manager callback on
 * the given executor unless the request was cancelled.
 */
package unnamed;

import kotlin.Unit;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class CredentialCallbackFunction implements Function1 {
    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final CancellationSignal cancellationSignal;

    public CredentialCallbackFunction(final CancellationSignal cancellationSignal, final Executor executor, final CredentialManagerCallback credentialManagerCallback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object o) {
        final CredentialManagerCallback callback = this.callback;
        final Boolean result = (Boolean)o;
        final CancellationSignal cancellationSignal = this.cancellationSignal;
        final Executor executor = this.executor;
        // A null signal counts as never cancelled, so the callback then always fires. Delivery
        // goes through the executor, not the calling thread.
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) executor.execute(() -> callback.onResult(null));
        // Unit is returned to satisfy the Kotlin function type.
        return Unit.INSTANCE;
    }
}
