package unnamed;

/**
 * A task run for a playback controller: call computes its result, describe names it.
 */
public abstract class ControllerTask {
    public ControllerTask(PlaybackController playbackController) {
    }

    public abstract Object call();

    public abstract String describe();
}
