package unnamed;

/**
 * Atomic updates of a future's fields.
 */
public abstract class AtomicHelper {
    public abstract void putWaiterThread(Waiter waiter, Thread newValue);

    public abstract void putWaiterNext(Waiter waiter, Waiter newValue);

    public abstract boolean casWaiters(AbstractFuture2 future, Waiter expect, Waiter update);

    public abstract boolean casListeners(FutureBase future, Listener expect, Listener update);

    public abstract Waiter clearWaiters(FutureBase future);

    public abstract Listener clearListeners(FutureBase future);

    public abstract boolean casValue(AbstractFuture2 future, Object expect, Object update);
}
