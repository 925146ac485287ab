package unnamed;

import com.google.android.gms.auth.blockstore.restorecredential.internal.IClearRestoreCredentialCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

/**
 * The binder through which Block Store answers a clear-restore-credential call: it completes the
 * call's task with the result, or fails it with the status. kind names the call (0: clear).
 */
public final class RestoreCredentialCallback extends IClearRestoreCredentialCallback.Stub {
    private final TaskResultSource<Boolean> source;
    public final int kind;

    public RestoreCredentialCallback(TaskResultSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onClearRestoreCredential(Status status, boolean result) {
        TaskUtil.setResultOrApiException(status, result, source);
    }
}
