/*
 * Completes a future: complete detaches its waiters and listeners through the shared helper, wakes
 * each waiter that still holds a thread, then runs each listener's task.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * A future completed by trySignal; complete wakes its waiters and runs its listeners.
 */
public abstract class SignalBase extends FutureBase {
    public static final AtomicHelper ATOMIC_HELPER = new SynchronizedAtomicHelper();
    public static final Object SIGNALED = new Object();

    public abstract boolean trySignal(Object value);

    public static void complete(SignalBase future) {
        for (Waiter waiter = ATOMIC_HELPER.clearWaiters(future); waiter != null; waiter = waiter.next) {
            Thread thread = waiter.thread;
            if (thread != null) {
                // Clearing thread before unpark marks the waiter as woken.
                waiter.thread = null;
                LockSupport.unpark(thread);
            }
        }
        for (Listener listener = ATOMIC_HELPER.clearListeners(future); listener != null; listener = listener.next) {
            // A listener without a task is skipped; the executor may run the task on this thread.
            if (listener.task != null) {
                listener.executor.execute(listener.task);
            }
        }
    }
}
