package unnamed;

/**
 * A thread waiting for a future, in a linked stack.
 */
public final class Waiter {
    public static final Waiter TOMBSTONE = new Waiter();

    public volatile Thread thread;
    public volatile Waiter next;
}
