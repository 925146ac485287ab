package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Holds the executor, backend registry, store, event store and guard together; the references
 * never change.
 */
public final class ExecutorBundle {
    /**
     * Logs under TransportRuntime's class name rather than this class's.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final EventStore eventStore;
    public final BackendRegistry backendRegistry;
    public final Executor executor;
    public final SynchronizationGuard guard;
    public final SessionStore store;

    public ExecutorBundle(Executor executor, BackendRegistry backendRegistry, SessionStore store, EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.store = store;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
