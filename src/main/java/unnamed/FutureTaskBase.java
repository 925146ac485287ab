package unnamed;

/**
 * A future's task: run computes the result once and hands it, or what it threw, to the future.
 */
public abstract class FutureTaskBase implements Runnable {
    private volatile Thread runner;

    public abstract void setException(Throwable throwable);

    public abstract void setValue(Object value);

    public abstract boolean isDone();

    public abstract Object compute() throws Exception;

    public abstract String describe();

    @Override
    public final void run() {
        if (isDone()) {
            return;
        }
        runner = Thread.currentThread();
        Object result;
        try {
            result = compute();
        } catch (Throwable throwable) {
            runner = null;
            setException(throwable);
            return;
        }
        runner = null;
        setValue(result);
    }

    /**
     * Interrupts the thread running the task, if any.
     */
    public final void interrupt() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
