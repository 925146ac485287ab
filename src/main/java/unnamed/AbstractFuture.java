/*
 * Holds the one outcome of a future and lets threads block until it arrives. set, setException and
 * cancel all pass a non-null marker to complete. Under the object's monitor, complete stores the
 * marker only while value is still null, then wakes every waiting thread. The first caller wins
 * and later calls get false. Both get methods wait on the same monitor until value is non-null,
 * and report turns the stored marker back into a result or an exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once through set, setException or cancel. value is null while pending, then
 * the result, a Cancellation or the failure.
 */
public abstract class AbstractFuture<V> implements Future<V> {
    /**
     * Stands in for a null result, so that a null value can keep meaning "still pending"; report
     * maps it back to null.
     */
    private static final Object NULL = new Object();

    public volatile Object value;

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancellation(mayInterruptIfRunning));
    }

    private boolean complete(Object newValue) {
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = newValue;
            notifyAll();
        }
        // Runs outside the lock, so a subclass hook cannot hold up waiting threads while it works.
        // It runs at most once, because only the call that stored the value reaches this line.
        onCompletion();
        return true;
    }

    /**
     * Runs once, after the future completes.
     */
    public void onCompletion() {
    }

    /**
     * Describes the pending work for toString; null when there is nothing to add.
     */
    public String describePending() {
        return null;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // wait can return without a notify, so value is checked again after each wakeup.
            while (value == null) {
                wait();
            }
        }
        return report();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each early wakeup shortens the wait instead of restarting
        // it. For example, a 100 ms timeout woken after 30 ms waits only about 70 ms more.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
            }
        }
        return report();
    }

    private V report() throws ExecutionException {
        Object result = value;
        if (result instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (result instanceof Failure) {
            throw new ExecutionException(((Failure) result).cause);
        }
        // The stored NULL marker yields null; any other object is cast to V without a check.
        return result == NULL ? null : (V) result;
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
