package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Holds the executor, dispatcher, store, cache and scheduler options together; the references
 * never change.
 */
public final class ExecutorBundle {
    /**
     * Logs under RuntimeHost's class name rather than this class's.
     */
    public static final Logger LOGGER = Logger.getLogger(RuntimeHost.class.getName());
    public final EventCache cache;
    public final TaskDispatcher dispatcher;
    public final Executor executor;
    public final SchedulerOptions options;
    public final AppContainer2 store;

    public ExecutorBundle(Executor executor, TaskDispatcher taskDispatcher, AppContainer2 appContainer2, EventCache eventCache, SchedulerOptions schedulerOptions) {
        this.executor = executor;
        this.dispatcher = taskDispatcher;
        this.store = appContainer2;
        this.cache = eventCache;
        this.options = schedulerOptions;
    }
}
