package unnamed;

import java.util.concurrent.Executor;

/**
 * A task to run on an executor once a future completes, in a linked stack.
 */
public final class Listener {
    public static final Listener TOMBSTONE = new Listener(null, null);

    public final Runnable task;
    public final Executor executor;
    public Listener next;

    public Listener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
