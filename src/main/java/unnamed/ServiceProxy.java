/*
 * Binder proxy that passes its binder, descriptor and id to ServiceProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends ServiceProxyBase {
    public ServiceProxy(IBinder binder, String descriptor, int id) {
        super(binder, descriptor, id);
    }
}
