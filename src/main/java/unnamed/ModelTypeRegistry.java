/*
 * Builds, once at class load, an EncoderRegistry that maps the transport-metrics model classes to
 * their object encoders. Any other type goes to the registry's fallback encoder. Every user of the
 * static registry shares this single instance. Subclasses supply ClientMetrics through the
 * abstract getter.
 */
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
        // objectEncoders holds the encoder for each class. Each removal from valueEncoders keeps a class from being
        // registered in both maps.
        HashMap objectEncoders = new HashMap();
        // No entry is ever put in this map, so each remove below changes nothing and the registry
        // gets an empty value-encoder map.
        HashMap valueEncoders = new HashMap();
        // Handles any class found in neither map.
        ObjectEncoder fallbackEncoder = EncoderRegistry.FALLBACK_ENCODER;

        // Seven classes are registered in total, this class among them, each with its own encoder
        // singleton.
        objectEncoders.put(ModelTypeRegistry.class, ModelTypeRegistryEncoder.INSTANCE);
        valueEncoders.remove(ModelTypeRegistry.class);
        objectEncoders.put(ClientMetrics.class, ClientMetricsEncoder.INSTANCE);
        valueEncoders.remove(ClientMetrics.class);
        objectEncoders.put(TimeWindow.class, TimeWindowEncoder.INSTANCE);
        valueEncoders.remove(TimeWindow.class);
        objectEncoders.put(LogSourceMetrics.class, LogSourceMetricsEncoder.INSTANCE);
        valueEncoders.remove(LogSourceMetrics.class);
        objectEncoders.put(LogEventDropped.class, LogEventDroppedEncoder.INSTANCE);
        valueEncoders.remove(LogEventDropped.class);
        objectEncoders.put(GlobalMetrics.class, GlobalMetricsEncoder.INSTANCE);
        valueEncoders.remove(GlobalMetrics.class);
        objectEncoders.put(StorageMetrics.class, StorageMetricsEncoder.INSTANCE);
        valueEncoders.remove(StorageMetrics.class);

        // The registry is given its own copies, separate from the maps used to build it.
        HashMap objectEncodersCopy = new HashMap(objectEncoders);
        HashMap valueEncodersCopy = new HashMap(valueEncoders);

        // Assigned exactly once, in this static block, before any code can read it.
        registry = new EncoderRegistry(objectEncodersCopy, valueEncodersCopy, fallbackEncoder);
    }

    /**
     * Subclasses provide the ClientMetrics instance that the registered encoders serialize.
     */
    public abstract ClientMetrics getClientMetrics();
}
