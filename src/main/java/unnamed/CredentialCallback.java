package unnamed;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

/**
 * The binder through which Identity's services answer a call: kind 0 a password save
 * (ISavePasswordCallback: a status and a SavePasswordResult), kind 2 a sign-in intent request
 * (IGetSignInIntentCallback: a status and a PendingIntent). It completes the call's task with the
 * result, or fails it with the status.
 */
public final class CredentialCallback extends Binder implements IInterface {
    private final TaskResultSource source;
    public final int kind;

    public CredentialCallback(TaskResultSource source, int kind) {
        this.source = source;
        this.kind = kind;
        attachInterface(this, kind == 0
                ? "com.google.android.gms.auth.api.identity.internal.ISavePasswordCallback"
                : "com.google.android.gms.auth.api.identity.internal.IGetSignInIntentCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        Status status = CredentialParcels.readTyped(data, Status.CREATOR);
        Object result = kind == 0
                ? CredentialParcels.readTyped(data, SavePasswordResult.CREATOR)
                : CredentialParcels.readTyped(data, PendingIntent.CREATOR);
        TaskUtil.setResultOrApiException(status, result, source);
        return true;
    }
}
