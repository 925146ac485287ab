/*
 * Base for a remote API call tagged with a feature id. Subclasses run the call on a client
 * connection, notify a listener, and report either an exception or a Status. The static helper
 * turns a RemoteException into a REMOTE_EXCEPTION Status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class BaseApiCall {

    public final int featureId;

    public BaseApiCall(int featureId) {
        this.featureId = featureId;
    }

    public abstract void doExecute(ClientConnection client) throws DeadObjectException;

    public abstract void notifyListener(OuterContentItemBinding listener, boolean success);

    public abstract void onException(Exception e);

    public abstract void onStatus(Status status);

    public static Status statusFromRemoteException(RemoteException e) {
        String className = e.getClass().getSimpleName();
        String message = e.getLocalizedMessage();
        // Capacity covers the class name, the two characters of ": " and the message.
        // String.valueOf turns a null message into "null", which append also writes, for example
        // "DeadObjectException: null".
        StringBuilder sb = new StringBuilder(className.length() + 2 + String.valueOf(message).length());
        sb.append(className);
        sb.append(": ");
        sb.append(message);
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, sb.toString());
    }
}
