package unnamed;

import java.util.concurrent.Callable;

/**
 * A callable that computes a value.
 */
public interface ValueCallable extends Callable<Object> {
}
