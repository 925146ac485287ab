/*
 * Binder proxy that implements ServiceInterface by handing its IBinder to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class InterfaceProxy extends BinderProxyBase implements ServiceInterface {
    public InterfaceProxy(IBinder binder) {
        super(binder);
    }
}
