package unnamed;

/**
 * The state of a future that an AtomicHelper updates: its value, listeners and waiters.
 */
public abstract class AbstractFutureState {
    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;
}
