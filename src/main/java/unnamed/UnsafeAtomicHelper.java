/*
 * Atomic access to future state through sun.misc.Unsafe. The static block obtains an Unsafe
 * instance and resolves the memory offsets of the future's waiters, listeners and value fields and
 * of a waiter's thread and next fields. The methods then write or compare-and-swap at those
 * offsets. The two clear methods swap in a tombstone and return what was there before.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelper {
    public static final long listenersOffset;
    public static final long valueOffset;
    public static final long waiterNextOffset;
    public static final long waiterThreadOffset;
    public static final long waitersOffset;
    public static final Unsafe UNSAFE;

    static {
        Unsafe unsafe;
        try {
            // getUnsafe throws SecurityException outside trusted code, so a privileged lookup is
            // the fallback. If that also fails, class initialization fails with its cause.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException se) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction());
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        try {
            // The offsets are bound to the field names waiters, listeners, value, thread and next.
            // Renaming any of them makes class initialization fail with NoSuchFieldException.
            waitersOffset = unsafe.objectFieldOffset(AbstractFutureState.class.getDeclaredField("waiters"));
            listenersOffset = unsafe.objectFieldOffset(AbstractFutureState.class.getDeclaredField("listeners"));
            valueOffset = unsafe.objectFieldOffset(AbstractFutureState.class.getDeclaredField("value"));
            waiterThreadOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("thread"));
            waiterNextOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("next"));
            // UNSAFE is assigned only after every offset has resolved.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void putWaiterThread(Waiter waiter, Thread newValue) {
        // These are plain writes with no atomicity or ordering of their own.
        UNSAFE.putObject(waiter, waiterThreadOffset, newValue);
    }

    @Override
    public final void putWaiterNext(Waiter waiter, Waiter newValue) {
        UNSAFE.putObject(waiter, waiterNextOffset, newValue);
    }

    @Override
    public final boolean casListeners(FutureBase future, Listener expect, Listener update) {
        return UNSAFE.compareAndSwapObject(future, listenersOffset, expect, update);
    }

    @Override
    public final Listener clearListeners(FutureBase future) {
        Listener onto = Listener.TOMBSTONE;
        Listener old;
        do {
            old = future.listeners;
        } while (onto != old && !casListeners(future, old, onto));
        return old;
    }

    @Override
    public final boolean casWaiters(AbstractFutureState future, Waiter expect, Waiter update) {
        return UNSAFE.compareAndSwapObject(future, waitersOffset, expect, update);
    }

    @Override
    public final boolean casValue(AbstractFutureState future, Object expect, Object update) {
        return UNSAFE.compareAndSwapObject(future, valueOffset, expect, update);
    }

    @Override
    public final Waiter clearWaiters(FutureBase future) {
        Waiter onto = Waiter.TOMBSTONE;
        Waiter old;
        do {
            old = future.waiters;
        } while (onto != old && !casWaiters(future, old, onto));
        return old;
    }
}
