package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a Callable and reports its result or throwable to the enclosing CallableFuture.
 */
public final class CallableFutureTask<V> extends FutureTaskBase {
    final CallableFuture this$0;
    private final Callable<Object> callable;

    public CallableFutureTask(CallableFuture callableFuture, Callable callable) {
        this.this$0 = callableFuture;
        // getClass() throws NullPointerException right away for a null callable.
        callable.getClass();
        this.callable = callable;
    }

    @Override // unnamed.FutureTaskBase
    public final void setException(Throwable th) {
        this.this$0.setException(th);
    }

    @Override // unnamed.FutureTaskBase
    public final void setValue(Object value) {
        this.this$0.set(value);
    }

    @Override // unnamed.FutureTaskBase
    public final boolean isDone() {
        return this.this$0.isDone();
    }

    @Override // unnamed.FutureTaskBase
    public final Object compute() {
        try {
            return this.callable.call();
        } catch (Throwable th) {
            // The callable's exception is rethrown unwrapped, so checked exceptions reach the base
            // class as they were thrown.
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.FutureTaskBase
    public final String describe() {
        return this.callable.toString();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
