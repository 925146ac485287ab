package unnamed;

import java.lang.annotation.Annotation;

/**
 * Protobuf settings with the given tag and the default integer encoding.
 */
public final class IntegerEncoder implements Protobuf {
    private final int tag;

    public IntegerEncoder(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
