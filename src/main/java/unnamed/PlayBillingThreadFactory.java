/*
 * Thread factory that keeps the default thread settings but names threads PlayBillingLibrary-1,
 * PlayBillingLibrary-2 and so on, in creation order.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * AtomicInteger, so concurrent newThread calls still get distinct numbers, starting at 1.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public PlayBillingThreadFactory(BillingClient billingClient) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final var thread = defaultFactory.newThread(runnable);
        thread.setName("PlayBillingLibrary-" + threadCounter.getAndIncrement());
        return thread;
    }
}
