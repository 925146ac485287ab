/*
 * Performs the AtomicHelper operations on future state by locking the future object itself. Each
 * compare-and-set and each swap is therefore atomic with respect to other calls that lock the same
 * future. The cas methods compare by reference, update only on a match, and return whether they
 * did. The clear methods swap in the TOMBSTONE marker and return the previous value.
 */
package unnamed;

/**
 * 用同步块实现比较并交换操作。
 */
public final class SynchronizedAtomicHelper extends AtomicHelper {
    @Override
    public final Waiter clearWaiters(final FutureBase futureBase) {
        Waiter w;
        final var defaultWaiters = Waiter.TOMBSTONE;
        synchronized (futureBase) {
            w = futureBase.waiters;
            // A list that is already cleared is left as it is, and TOMBSTONE itself is returned.
            if (w != defaultWaiters) {
                futureBase.waiters = defaultWaiters;
            }
        }
        return w;
    }

    @Override
    public final Listener clearListeners(final FutureBase futureBase) {
        Listener listener;
        final var defaultListener = Listener.TOMBSTONE;
        synchronized (futureBase) {
            listener = futureBase.listeners;
            if (listener != defaultListener) {
                futureBase.listeners = defaultListener;
            }
        }
        return listener;
    }

    /**
     * Plain field writes with no lock; the waiter node's own fields are set without
     * synchronization.
     */
    @Override
    public final void putWaiterNext(final Waiter waiter, final Waiter newValue) {
        waiter.next = newValue;
    }

    @Override
    public final void putWaiterThread(final Waiter waiter, final Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casValue(final AbstractFutureState future, final Object expect, final Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(final AbstractFutureState future, final Waiter waiter, final Waiter update) {
        synchronized (future) {
            if (future.waiters != waiter) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean casListeners(final FutureBase futureBase, final Listener listener, final Listener update) {
        synchronized (futureBase) {
            if (futureBase.listeners != listener) {
                return false;
            }
            futureBase.listeners = update;
            return true;
        }
    }
}
