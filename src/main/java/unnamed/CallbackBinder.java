package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A local binder that receives callbacks from a remote service.
 */
public class CallbackBinder extends Binder implements IInterface {
    public final int kind;

    public CallbackBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
