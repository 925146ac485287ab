package unnamed;

import java.util.HashMap;

public abstract class ModelTypeRegistry {
    public static final AppContainer2 registry;

    static {
        // map holds the encoder for each class. Each removal from map2 keeps a class from being
        // registered in both maps.
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        MapEncoder mapEncoder = ParcelReader.fallbackEncoder;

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

        registry = new AppContainer2(map3, map4, mapEncoder, 15);
    }
}
