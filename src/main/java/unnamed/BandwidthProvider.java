/*
 * Supplies a BandwidthMeter through the ValueSupplier interface.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class BandwidthProvider implements ValueSupplier {
    public final int kind;
    public final BandwidthMeter meter;

    public BandwidthProvider(BandwidthMeter meter, int kind) {
        this.kind = kind;
        this.meter = meter;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        int kind = this.kind;
        BandwidthMeter meter = this.meter;
        // Every branch returns the same stored meter, so get() gives that one object whatever kind
        // holds; kind never changes the result.
        switch (kind) {
            case 0:
                return meter;
            case 1:
                return meter;
            default:
                return meter;
        }
    }
}
