/*
 * Encodes a GlobalMetrics value by writing its storageMetrics field to a ProtoWriter under one
 * field descriptor. The encoder instance and descriptor are both built once in the static block
 * and shared by all callers.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE;
    public static final FieldDescriptor storageMetricsDescriptor;

    static {
        StorageMetricsEncoder storageMetricsEncoder = new StorageMetricsEncoder();
        INSTANCE = storageMetricsEncoder;
        IntegerEncoder integerEncoder = new IntegerEncoder(1);
        HashMap map = new HashMap();
        map.put(Protobuf.class, integerEncoder);
        // The descriptor's property map holds a single entry keyed by the Protobuf class, and it
        // is wrapped unmodifiable so it cannot change after initialisation.
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap(map)));
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // value must be a GlobalMetrics and context a ProtoWriter, otherwise the casts throw
        // ClassCastException.
        GlobalMetrics storageMetrics = (GlobalMetrics) value;
        ProtoWriter messageWriter = (ProtoWriter) context;
        // Writes one field under the shared descriptor.
        messageWriter.add(storageMetricsDescriptor, storageMetrics.storageMetrics);
    }
}
