package unnamed;

import android.os.IBinder;

/**
 * Client side of a remote service named by descriptor.
 */
public class ServiceProxyBase {
    public final IBinder remote;
    public final String descriptor;
    public final int id;

    public ServiceProxyBase(IBinder remote, String descriptor, int id) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.id = id;
    }
}
