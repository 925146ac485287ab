/*
 * Packs one target object and two ints into a single callback that serves as a player listener
 * event, a track-selection dialog callback and an accessibility command. Each entry point casts
 * target to the type it needs, so an instance only works in the role it was built for. position is
 * read as a reason code, a track type or a sheet state, depending on that role.
 */
package unnamed;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Map;

public final class ActionCommand implements AccessibilityViewCommand, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int position;
    public final Object target;
    public final int type;

    public ActionCommand(final Object target, final int position, final int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public void invoke(final Object listener) {
        final int type = this.type;
        final int position = this.position;
        final Object target = this.target;
        // Type 1 sends a media item transition with position as the reason. Every other type
        // treats target as a player state and sends its timeline change.
        switch (type) {
            case 1:
                ((Player.Listener) listener).onMediaItemTransition((MediaItem) target, position);
                break;
            default:
                ((Player.Listener) listener).onTimelineChanged(((SimpleBasePlayer.State) target).timeline, position);
                break;
        }
    }

    @Override
    public void onTracksSelected(final boolean disabled, final Map overrides) {
        TrackSelectionParameters.Builder builder = ((Player) this.target).getTrackSelectionParameters().buildUpon();
        // Here position holds the track type. The old overrides of that type are cleared before
        // the dialog's chosen ones are added, so earlier picks don't linger.
        builder.setTrackTypeDisabled(this.position, disabled);
        builder.clearOverridesOfType(this.position);
        for (Object override : overrides.values()) builder.addOverride((TrackSelectionOverride) override);
        ((Player) this.target).setTrackSelectionParameters(builder.build());
    }

    @Override
    public boolean perform(final View view, final CommandArguments commandArguments) {
        ((SideSheetBehavior) this.target).setState(this.position);
        // Reports the command as handled.
        return true;
    }
}
