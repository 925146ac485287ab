/*
 * Packs one error, its event time and a kind code into an immutable event that a ListenerSet can
 * hand to every listener in turn; each invoke reads the same final fields, so all listeners get
 * identical arguments.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Delivers an exception event to each analytics listener. Kind picks which
 * AnalyticsListener error callback receives the event time and exception.
 */
public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, Exception exception, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int kind = this.kind;
        Exception exception = this.exception;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // Each listener in the set must be an AnalyticsListener; anything else fails here with
        // ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Codes 0, 1 and 2 pick the audio sink, audio codec and video codec callbacks; any other
        // value, negatives included, reaches the DRM one.
        switch (kind) {
            case 0:
                analyticsListener.onAudioSinkError(eventTime, exception);
                return;
            case 1:
                analyticsListener.onAudioCodecError(eventTime, exception);
                return;
            case 2:
                analyticsListener.onVideoCodecError(eventTime, exception);
                return;
            default:
                analyticsListener.onDrmSessionManagerError(eventTime, exception);
                return;
        }
    }
}
