package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class BandwidthProvider implements ValueSupplier {
    public final int kind;
    public final BandwidthMeter meter;

    public BandwidthProvider(BandwidthMeter bandwidthMeter, int i) {
        this.kind = i;
        this.meter = bandwidthMeter;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        int i = this.kind;
        BandwidthMeter bandwidthMeter = this.meter;
        switch (i) {
            case 0:
                return bandwidthMeter;
            case 1:
                return bandwidthMeter;
            default:
                return bandwidthMeter;
        }
    }
}
