package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Holds the executor, dispatcher, store, cache and scheduler options together; the references
 * never change.
 */
public final class ExecutorBundle {
    /**
     * Logs under TransportRuntime's class name rather than this class's.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final EventStore cache;
    public final BackendRegistry dispatcher;
    public final Executor executor;
    public final SynchronizationGuard options;
    public final SessionStore store;

    public ExecutorBundle(Executor executor, BackendRegistry taskDispatcher, SessionStore appContainer2, EventStore eventCache, SynchronizationGuard schedulerOptions) {
        this.executor = executor;
        this.dispatcher = taskDispatcher;
        this.store = appContainer2;
        this.cache = eventCache;
        this.options = schedulerOptions;
    }
}
