package unnamed;

/**
 * The state of a future that an AtomicHelper updates: its value, listeners and waiters.
 */
public abstract class AbstractFuture2 {
    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;
}
