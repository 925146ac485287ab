/*
 * Carries one load error and reports it to either of two listener kinds. As a ListenerSet event it
 * calls an analytics listener; as a Consumer it calls a media source listener. Which entry point
 * works depends on what eventDispatcher holds: invoke needs an EventTime and accept needs an
 * EventDispatcher, and the wrong pairing throws ClassCastException. All fields are final, so one
 * instance can be handed to many listeners in turn.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadEventNotifier implements ListenerSet.Event, Consumer {
  // Either a MediaSourceEventListener.EventDispatcher or an AnalyticsListener.EventTime.
  public final Object eventDispatcher;
  public final LoadEventInfo loadEventInfo;
  public final MediaLoadData mediaLoadData;
  public final IOException error;
  public final boolean wasCanceled;

  public LoadEventNotifier(
      Object eventDispatcher,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      IOException error,
      boolean wasCanceled
  ) {
    this.eventDispatcher = eventDispatcher;
    this.loadEventInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
    this.error = error;
    this.wasCanceled = wasCanceled;
  }

  @Override
  public void invoke(Object listener) {
    androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime =
        (AnalyticsListener.EventTime) eventDispatcher;
    // The cancel flag passes through unchanged, so listeners can tell a cancelled load from a
    // failed one.
    boolean canceled = this.wasCanceled;
    androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener =
        (AnalyticsListener) listener;
    analyticsListener.onLoadError(eventTime, loadEventInfo,
        mediaLoadData, error, canceled);
  }

  @Override
  public void accept(Object mediaSourceEventListener) {
    MediaSourceEventListener.EventDispatcher dispatcher =
        (MediaSourceEventListener.EventDispatcher) eventDispatcher;
    boolean canceled = wasCanceled;
    MediaSourceEventListener sourceListener =
        (MediaSourceEventListener) mediaSourceEventListener;

    // Window index and media period id come from the dispatcher, which tells the source listener
    // which period the failed load belonged to.
    sourceListener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId,
        loadEventInfo, mediaLoadData, error, canceled);
  }
}
