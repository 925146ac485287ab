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

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, Exception exc, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.exception = exc;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        Exception exc = this.exception;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Values 0 to 2 select fixed handlers. Every other kind falls to the last one, so a new
        // kind needs its own case.
        switch (kind) {
            case 0:
                analyticsListener.onAudioSinkError(eventTime, exc);
                return;
            case 1:
                analyticsListener.onAudioCodecError(eventTime, exc);
                return;
            case 2:
                analyticsListener.onVideoCodecError(eventTime, exc);
                return;
            default:
                analyticsListener.onDrmSessionManagerError(eventTime, exc);
                return;
        }
    }
}
