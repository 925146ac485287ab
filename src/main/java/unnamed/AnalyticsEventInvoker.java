package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Delivers an exception event to each analytics listener. Kind picks which
 * DefaultAnalyticsCollector static method receives the event time, exception and listener.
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
                DefaultAnalyticsCollector.C(eventTime, exc, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.d0(eventTime, exc, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.p0(eventTime, exc, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.b(eventTime, exc, analyticsListener);
                return;
        }
    }
}
