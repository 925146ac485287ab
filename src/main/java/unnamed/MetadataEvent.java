package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * kind selects the AnalyticsListener callback: 0 reports the media metadata, and any other value
 * the playlist metadata.
 */
public final class MetadataEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    public MetadataEvent(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    /**
     * listener must be an AnalyticsListener, or the cast throws.
     */
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onMediaMetadataChanged(eventTime, metadata);
                return;
            default:
                ((AnalyticsListener) listener).onPlaylistMetadataChanged(eventTime, metadata);
        }
    }
}
