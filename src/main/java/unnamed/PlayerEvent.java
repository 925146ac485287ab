package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlayerEvent implements ListenerSet.Event, DeferredAction {
    public final int kind;
    public final Object second;
    public final Object first;
    public final int index;

    public PlayerEvent(int i, Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.second = obj;
        this.first = obj2;
        this.index = i;
    }

    public PlayerEvent(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        this.kind = 1;
        this.index = i;
        this.second = oldPosition;
        this.first = newPosition;
    }

    @Override // unnamed.DeferredAction
    public Object execute() {
        MediaListOwner owner = (MediaListOwner) this.second;
        MediaEntry analyticsCollector = (MediaEntry) this.first;
        owner.entries.insert(analyticsCollector, this.index + 1, false);
        return null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onMediaItemTransition((AnalyticsListener.EventTime) this.second, (MediaItem) this.first, this.index);
                return;
            default:
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.second;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.first;
                Player.Listener listener2 = (Player.Listener) obj;
                listener2.onPositionDiscontinuity(oldPosition, newPosition, this.index);
                return;
        }
    }
}
