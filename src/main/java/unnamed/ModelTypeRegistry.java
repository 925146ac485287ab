package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import java.util.HashMap;
import unnamed.TransportMetricsEncoders.ClientMetricsEncoder;
import unnamed.TransportMetricsEncoders.GlobalMetricsEncoder;
import unnamed.TransportMetricsEncoders.LogEventDroppedEncoder;
import unnamed.TransportMetricsEncoders.LogSourceMetricsEncoder;
import unnamed.TransportMetricsEncoders.ModelTypeRegistryEncoder;
import unnamed.TransportMetricsEncoders.StorageMetricsEncoder;
import unnamed.TransportMetricsEncoders.TimeWindowEncoder;

public abstract class ModelTypeRegistry {
    public static final EncoderRegistry registry;

    static {
        // map holds the encoder for each class. Each removal from map2 keeps a class from being
        // registered in both maps.
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        ObjectEncoder mapEncoder = EncoderRegistry.FALLBACK_ENCODER;

        map.put(ModelTypeRegistry.class, ModelTypeRegistryEncoder.INSTANCE);
        map2.remove(ModelTypeRegistry.class);
        map.put(ClientMetrics.class, ClientMetricsEncoder.INSTANCE);
        map2.remove(ClientMetrics.class);
        map.put(TimeWindow.class, TimeWindowEncoder.INSTANCE);
        map2.remove(TimeWindow.class);
        map.put(LogSourceMetrics.class, LogSourceMetricsEncoder.INSTANCE);
        map2.remove(LogSourceMetrics.class);
        map.put(LogEventDropped.class, LogEventDroppedEncoder.INSTANCE);
        map2.remove(LogEventDropped.class);
        map.put(GlobalMetrics.class, GlobalMetricsEncoder.INSTANCE);
        map2.remove(GlobalMetrics.class);
        map.put(StorageMetrics.class, StorageMetricsEncoder.INSTANCE);
        map2.remove(StorageMetrics.class);

        // The registry receives fresh copies, so it does not share the maps built in this block.
        HashMap map3 = new HashMap(map);
        HashMap map4 = new HashMap(map2);

        registry = new EncoderRegistry(map3, map4, mapEncoder);
    }

    public abstract ClientMetrics getClientMetrics();
}
