package unnamed;

/**
 * An event delivered to a PlaybackController.
 */
public interface PlaybackEvent {
}
