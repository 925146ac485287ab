/*
 * One class serves two roles. As a ListenerSet event, kind 0 reports a media item transition to an
 * AnalyticsListener, and any other kind reports a position discontinuity to a Player.Listener; the
 * second constructor builds the discontinuity form. As a DeferredAction, execute() treats the same
 * fields as a list owner and an entry and inserts the entry just after index.
 */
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
    /**
     * Holds the transition reason, the discontinuity reason, or a list position for execute(),
     * depending on the role.
     */
    public final int index;

    public PlayerEvent(int index, Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.index = index;
    }

    public PlayerEvent(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.kind = 1;
        this.index = reason;
        // The old position goes in second and the new one in first, the same order invoke() reads
        // them back.
        this.second = oldPosition;
        this.first = newPosition;
    }

    @Override // unnamed.DeferredAction
    public Object execute() {
        MediaListOwner owner = (MediaListOwner) this.second;
        MediaEntry entry = (MediaEntry) this.first;
        // Inserts one past index, so an index of 2 puts the entry at position 3, right after the
        // entry at 2.
        owner.entries.insert(entry, this.index + 1, false);
        return null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object eventListener) {
        switch (this.kind) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) eventListener;
                listener.onMediaItemTransition((AnalyticsListener.EventTime) this.second, (MediaItem) this.first, this.index);
                return;
            default:
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.second;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.first;
                Player.Listener playerListener = (Player.Listener) eventListener;
                playerListener.onPositionDiscontinuity(oldPosition, newPosition, this.index);
                return;
        }
    }
}
