package unnamed;

/**
 * Receives playback events.
 */
public interface PlaybackController {
    void onEvent(PlaybackEvent event);
}
