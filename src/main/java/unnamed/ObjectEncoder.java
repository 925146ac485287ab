package unnamed;

import java.io.IOException;

/**
 * Encodes an object's fields into the given context.
 */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
