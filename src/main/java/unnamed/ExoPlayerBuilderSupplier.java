/*
 * Hands out one fixed TrackSelector through InstanceSupplier.get; no new object is built, so each
 * call yields the same reference that was passed to the constructor.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class ExoPlayerBuilderSupplier implements InstanceSupplier {
    public final int kind;
    public final TrackSelector trackSelector;

    public ExoPlayerBuilderSupplier(TrackSelector trackSelector, int kind) {
        this.kind = kind;
        this.trackSelector = trackSelector;
    }

    @Override // unnamed.InstanceSupplier
    public final Object get() {
        int kind = this.kind;
        // Every kind supplies the same track selector.
        return kind != 0 ? this.trackSelector : this.trackSelector;
    }
}
