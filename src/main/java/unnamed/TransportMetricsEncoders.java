/*
 * Encodes the transport runtime's client metrics messages as protobuf. Each nested encoder is a
 * singleton holding one FieldDescriptor per field. Its encode casts the value to its message type
 * and adds each field to the ProtoWriter passed as context. The messages nest: the registry holds
 * client metrics, which hold a time window, log source metrics with their dropped-event entries,
 * and global metrics that hold storage metrics. Nested messages and lists are passed to the writer
 * as they are.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * The encoders of the transport runtime's client metrics messages, one per message; each writes
 * the message's fields under their protobuf tags into a ProtoWriter.
 */
public final class TransportMetricsEncoders {
    /**
     * The private constructor means the class serves only as a holder for the nested encoders and
     * the field helper and is never instantiated.
     */
    private TransportMetricsEncoders() {
    }

    /**
     * Builds a descriptor whose single property, keyed by the Protobuf class, carries the tag. The
     * map is wrapped unmodifiable because each descriptor is a static shared by every encode call.
     */
    static FieldDescriptor field(String name, int tag) {
        HashMap map = new HashMap();
        map.put(Protobuf.class, new IntegerEncoder(tag));
        return new FieldDescriptor(name, Collections.unmodifiableMap(map));
    }

    public static final class ModelTypeRegistryEncoder implements ObjectEncoder {
        public static final ModelTypeRegistryEncoder INSTANCE = new ModelTypeRegistryEncoder();
        static final FieldDescriptor CLIENT_METRICS = field("clientMetrics", 1);

        @Override
        public void encode(Object value, Object context) throws IOException {
            ((ProtoWriter) context).add(CLIENT_METRICS, ((ModelTypeRegistry) value).getClientMetrics());
        }
    }

    public static final class ClientMetricsEncoder implements ObjectEncoder {
        public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
        static final FieldDescriptor WINDOW = field("window", 1);
        static final FieldDescriptor LOG_SOURCE_METRICS = field("logSourceMetrics", 2);
        static final FieldDescriptor GLOBAL_METRICS = field("globalMetrics", 3);
        static final FieldDescriptor APP_NAMESPACE = field("appNamespace", 4);

        @Override
        public void encode(Object value, Object context) throws IOException {
            // Fields are added in tag order 1 to 4. Each add returns a writer, which is what lets
            // the calls chain.
            ClientMetrics metrics = (ClientMetrics) value;
            ((ProtoWriter) context).add(WINDOW, metrics.getWindowInternal())
                    .add(LOG_SOURCE_METRICS, metrics.getLogSourceMetricsList())
                    .add(GLOBAL_METRICS, metrics.getGlobalMetricsInternal())
                    .add(APP_NAMESPACE, metrics.getAppNamespace());
        }
    }

    public static final class TimeWindowEncoder implements ObjectEncoder {
        public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
        static final FieldDescriptor START_MS = field("startMs", 1);
        static final FieldDescriptor END_MS = field("endMs", 2);

        @Override
        public void encode(Object value, Object context) throws IOException {
            TimeWindow window = (TimeWindow) value;
            ((ProtoWriter) context).add(START_MS, window.getStartMs()).add(END_MS, window.getEndMs());
        }
    }

    public static final class LogSourceMetricsEncoder implements ObjectEncoder {
        public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
        static final FieldDescriptor LOG_SOURCE = field("logSource", 1);
        static final FieldDescriptor LOG_EVENT_DROPPED = field("logEventDropped", 2);

        @Override
        public void encode(Object value, Object context) throws IOException {
            LogSourceMetrics metrics = (LogSourceMetrics) value;
            ((ProtoWriter) context).add(LOG_SOURCE, metrics.getLogSource())
                    .add(LOG_EVENT_DROPPED, metrics.getLogEventDroppedList());
        }
    }

    public static final class LogEventDroppedEncoder implements ObjectEncoder {
        public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
        static final FieldDescriptor EVENTS_DROPPED_COUNT = field("eventsDroppedCount", 1);
        /**
         * Tag 2 is not used in this message: the reason goes under tag 3. Because readers match
         * fields by number, changing either tag would break reading of data already written.
         */
        static final FieldDescriptor REASON = field("reason", 3);

        @Override
        public void encode(Object value, Object context) throws IOException {
            LogEventDropped dropped = (LogEventDropped) value;
            ((ProtoWriter) context).add(EVENTS_DROPPED_COUNT, dropped.getEventsDroppedCount())
                    .add(REASON, dropped.getReason());
        }
    }

    public static final class GlobalMetricsEncoder implements ObjectEncoder {
        public static final GlobalMetricsEncoder INSTANCE = new GlobalMetricsEncoder();
        /**
         * Tags only need to be unique within one message, so tag 1 here does not clash with tag 1
         * in the other encoders.
         */
        static final FieldDescriptor STORAGE_METRICS = field("storageMetrics", 1);

        @Override
        public void encode(Object value, Object context) throws IOException {
            ((ProtoWriter) context).add(STORAGE_METRICS, ((GlobalMetrics) value).getStorageMetricsInternal());
        }
    }

    public static final class StorageMetricsEncoder implements ObjectEncoder {
        public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
        static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES = field("currentCacheSizeBytes", 1);
        static final FieldDescriptor MAX_CACHE_SIZE_BYTES = field("maxCacheSizeBytes", 2);

        @Override
        public void encode(Object value, Object context) throws IOException {
            // The current size is written under tag 1 and the maximum under tag 2, each as the
            // getter returns it.
            StorageMetrics metrics = (StorageMetrics) value;
            ((ProtoWriter) context).add(CURRENT_CACHE_SIZE_BYTES, metrics.getCurrentCacheSizeBytes())
                    .add(MAX_CACHE_SIZE_BYTES, metrics.getMaxCacheSizeBytes());
        }
    }
}
