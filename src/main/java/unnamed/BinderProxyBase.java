package unnamed;

import android.os.IBinder;

/**
 * Client side of a remote interface, talking to it through remote.
 */
public class BinderProxyBase {
    public final IBinder remote;

    public BinderProxyBase(IBinder remote) {
        this.remote = remote;
    }
}
