package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One base class under several uses, as its callers have it: the base of the futures' atomic
 * helpers (SynchronizedAtomicHelper, UnsafeAtomicHelper), of the image size copies (PixelSize,
 * DimensionAuto, DimensionUndefined) and of the pop-up messages' actions; its static helpers copy
 * a list into an unmodifiable one and read the device id.
 */
public abstract class AtomicHelper {

    /** An unmodifiable copy of list. */
    public static <T> List<T> toImmutableList(List<? extends T> list) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
    }

    /** The device's ANDROID_ID, or "" when it has none. */
    public static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) {
        return deviceId(context);
    }

    // The futures' atomic updates: SynchronizedAtomicHelper and UnsafeAtomicHelper implement them;
    // the other kinds of this base have none.

    public void putWaiterThread(Waiter waiter, Thread newValue) {
        throw new UnsupportedOperationException();
    }

    public void putWaiterNext(Waiter waiter, Waiter newValue) {
        throw new UnsupportedOperationException();
    }

    public boolean casWaiters(AbstractFutureState future, Waiter expect, Waiter update) {
        throw new UnsupportedOperationException();
    }

    public boolean casListeners(FutureBase future, Listener expect, Listener update) {
        throw new UnsupportedOperationException();
    }

    public Waiter clearWaiters(FutureBase future) {
        throw new UnsupportedOperationException();
    }

    public Listener clearListeners(FutureBase future) {
        throw new UnsupportedOperationException();
    }

    public boolean casValue(AbstractFutureState future, Object expect, Object update) {
        throw new UnsupportedOperationException();
    }
}
