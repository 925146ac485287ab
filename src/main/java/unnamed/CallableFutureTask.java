/*
 * Bridges a Callable to FutureTaskBase: compute runs the callable, while results, failures and the
 * done check are all forwarded to the wrapped CallableFuture, which owns that state.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableFutureTask<V> extends FutureTaskBase {
    final CallableFuture future;
    private final Callable<Object> callable;

    public CallableFutureTask(CallableFuture future, Callable callable) {
        this.future = future;
        // getClass serves as a null check, so a null callable throws NullPointerException here at
        // construction rather than later in compute.
        callable.getClass();
        this.callable = callable;
    }

    @Override // unnamed.FutureTaskBase
    public final void setException(Throwable thrown) {
        this.future.setException(thrown);
    }

    @Override // unnamed.FutureTaskBase
    public final void setValue(Object value) {
        this.future.set(value);
    }

    @Override // unnamed.FutureTaskBase
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override // unnamed.FutureTaskBase
    public final Object compute() {
        try {
            return this.callable.call();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.FutureTaskBase
    public final String describe() {
        // The description is the callable's own toString, so it says only as much as that class
        // does.
        return this.callable.toString();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
