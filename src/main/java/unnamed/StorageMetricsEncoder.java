package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Singleton encoder that writes the storageMetrics field of an mw value.
 */
public final class StorageMetricsEncoder implements ud0 {
    public static final StorageMetricsEncoder INSTANCE;
    public static final qs storageMetricsDescriptor;

    static {
        StorageMetricsEncoder storageMetricsEncoder = new StorageMetricsEncoder();
        INSTANCE = storageMetricsEncoder;
        x5 integerEncoder = new x5(1);
        HashMap map = new HashMap();
        map.put(eh0.class, integerEncoder);
        // The map is copied and wrapped unmodifiable, so the descriptor cannot change after class
        // initialization.
        storageMetricsDescriptor = new qs("storageMetrics", Collections.unmodifiableMap(new HashMap(map)));
    }

    @Override
    public void a(Object value, Object context) throws IOException {
        // value must be an mw and context a vd0, otherwise the casts throw ClassCastException.
        mw storageMetrics = (mw) value;
        vd0 messageWriter = (vd0) context;
        messageWriter.a(storageMetricsDescriptor, storageMetrics.a);
    }
}
