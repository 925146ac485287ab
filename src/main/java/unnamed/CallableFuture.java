/*
 * A future that runs a Callable through a held task and drops its reference to that task once it
 * has run or the future completes. Cancellation with interruption allowed interrupts the task if
 * it is still held.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFuture<V> extends AbstractFuture<V> implements RunnableFuture<V>, FutureHandle {
	public volatile CallableFutureTask<V> taskHolder;
	@Override
	public final void run() {
		CallableFutureTask<V> localTask = taskHolder;
		if (localTask != null) {
			localTask.run();
		}
		// Cleared after running, so a second call to run finds no task and does nothing.
		this.taskHolder = null;
	}

	@Override
	public final void onCompletion() {
		Object localValue = value;
		// Only a cancellation that allows interruption interrupts the task; every other completion
		// just drops it.
		if (localValue instanceof Cancellation && ((Cancellation) localValue).mayInterrupt) {
			CallableFutureTask<V> localTask = taskHolder;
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
		CallableFutureTask<V> localTask = taskHolder;
		// Once the task has been dropped, the base class description is used instead.
		return localTask != null
				? ("task=[" + localTask + "]")
				: super.describePending();
	}

	public CallableFuture(Callable callable) {
		taskHolder = new CallableFutureTask(this, callable);
	}
}
