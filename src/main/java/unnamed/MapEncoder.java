package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Encodes a map entry as a message with its key in field 1 and its value in field 2.
 */
public final class MapEncoder implements ObjectEncoder {
    public final int kind;

    public MapEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        ((ProtoWriter) context).add(ProtobufEncoder.KEY_TAG, entry.getKey()).add(ProtobufEncoder.VALUE_TAG, entry.getValue());
    }
}
