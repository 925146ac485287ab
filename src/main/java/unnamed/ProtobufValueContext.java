package unnamed;

/**
 * The field a ValueEncoder is writing: set by the encoder before each value.
 */
public final class ProtobufValueContext {
    public final ProtobufEncoder encoder;
    public boolean encoded;
    public FieldDescriptor field;
    public boolean skipDefault;

    public ProtobufValueContext(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }
}
