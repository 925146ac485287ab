package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Protobuf settings of a field: its tag and how integers are put on the wire.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    /**
     * DEFAULT is a plain varint, SIGNED a zigzag varint, FIXED a little-endian fixed-width value.
     */
    enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
