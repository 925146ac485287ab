/*
 * TimeoutException whose stack trace is always empty, which makes it cheap to create.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * {@link java.util.concurrent.TimeoutException} 的子类，完全跳过了栈填充。
 */
public final class StacklessTimeoutException extends TimeoutException {
    public StacklessTimeoutException(final String message) {
        super(message);
    }

    /**
     * Throwable's constructor calls this method, so no frames are ever captured.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
