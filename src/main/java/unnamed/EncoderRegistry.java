package unnamed;

import java.util.HashMap;

/**
 * The encoders of a protobuf message model: an encoder per class, the value encoders, and the
 * fallback for a class that has neither; a ProtobufEncoder writes a message with them.
 */
public final class EncoderRegistry {
    /**
     * Fallback that refuses a class no encoder is registered for.
     */
    public static final ObjectEncoder FALLBACK_ENCODER = (value, context) -> {
        throw new AppRuntimeException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };

    public final HashMap<Class<?>, ObjectEncoder> objectEncoders;
    public final HashMap<Class<?>, ValueEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public EncoderRegistry(HashMap<Class<?>, ObjectEncoder> objectEncoders, HashMap<Class<?>, ValueEncoder> valueEncoders, ObjectEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
