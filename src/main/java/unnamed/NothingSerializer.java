/*
 * A serializer for a type that has no values: serialize and deserialize both throw
 * SerializationError, and only the shared descriptor is usable.
 */
package unnamed;

public final class NothingSerializer implements ValueSerializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor DESCRIPTOR = NothingDescriptor.INSTANCE;

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        throw new SerializationError("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        throw new SerializationError("'kotlin.Nothing' does not have instances");
    }
}
