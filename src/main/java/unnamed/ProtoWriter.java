package unnamed;

import java.io.IOException;

/**
 * Writes the fields of one message.
 */
public interface ProtoWriter {
    ProtoWriter add(FieldDescriptor field, Object value) throws IOException;

    ProtoWriter add(FieldDescriptor field, long value) throws IOException;
}
