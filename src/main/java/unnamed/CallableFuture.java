package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 * Runs the callable at most once. The task reference is dropped after running or on completion.
 */
public final class CallableFuture<V> extends AbstractFuture<V> implements RunnableFuture<V>, FutureHandle {
	public volatile CallableTask2<V> taskHolder;
	@Override
	public final void run() {
		CallableTask2<V> localTask = taskHolder;
		if (localTask != null) {
			localTask.run();
		}
		// Cleared even when no task was present, so any later run does nothing.
		this.taskHolder = null;
	}

	@Override
	public final void onCompletion() {
		Object localValue = value;
		// Interrupts only when cancelled with mayInterrupt set.
		if (localValue instanceof Cancellation && ((Cancellation) localValue).mayInterrupt) {
			CallableTask2<V> localTask = taskHolder;
			if (localTask != null) {
				localTask.interrupt();
			}
		}
		this.taskHolder = null;
	}

	@Override
	public final boolean isCancelled() {
		return value instanceof Cancellation;
	}

	@Override
	public final String describePending() {
		CallableTask2<V> localTask = taskHolder;
		return localTask != null
				? ("task=[" + localTask + "]")
				: super.describePending();
	}

	public CallableFuture(Callable callable) {
		taskHolder = new CallableTask2(this, callable);
	}
}
