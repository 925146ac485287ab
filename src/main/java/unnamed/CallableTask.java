/*
 * Adapts a Callable into a ControllerTask bound to a PlaybackController: call() runs the callable,
 * and describe() reports it by its toString.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask extends ControllerTask {
    /**
     * Typed as a plain Callable, though the constructor only accepts ValueCallable instances.
     */
    private final Callable<Object> callable;
    final PlaybackController playbackController;

    public CallableTask(PlaybackController playbackController, ValueCallable valueCallable) {
        super(playbackController);
        this.playbackController = playbackController;
        this.callable = valueCallable;
    }

    @Override // unnamed.ControllerTask
    public final Object call() {
        try {
            return this.callable.call();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves call() as it is rather than wrapped, so
            // callers see the callable's own exception type.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.ControllerTask
    public final String describe() {
        return this.callable.toString();
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
