package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;
import com.google.android.gms.identitycredentials.internal.IdentityCredentialBaseCallbacks;

/**
 * The binder through which the identity credentials service answers a signal-credential-state
 * call: it completes the call's task with the response, or fails it with the status. kind names
 * the call (3: signal credential state).
 */
public final class IdentityCredentialCallback extends IdentityCredentialBaseCallbacks {
    private final TaskResultSource<SignalCredentialStateResponse> source;
    public final int kind;

    public IdentityCredentialCallback(TaskResultSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onSignalCredentialState(Status status, SignalCredentialStateResponse response) {
        TaskUtil.setResultOrApiException(status, response, source);
    }
}
