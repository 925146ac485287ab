/*
 * Writes objects in the protobuf wire format to an output stream. Each value is dispatched by its
 * runtime type. Strings, bytes, numbers, booleans, enums, collections and maps are written
 * directly, while other classes go to a registered object or value encoder, or to the fallback
 * encoder. A nested message is length-prefixed: it is encoded once into a counting stream to learn
 * its size, then again into the real stream, with the shared out field swapped in between.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoder implements ProtoWriter {

    /**
     * Not final, because encodeWithEncoder swaps it for a counting stream while measuring a nested
     * message.
     */
    public OutputStream out;
    public final HashMap<Class<?>, ObjectEncoder> objectEncoders;
    public final HashMap<Class<?>, ValueEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ProtobufEncoder(
            ByteArrayOutputStream out,
            HashMap<Class<?>, ObjectEncoder> objectEncoders,
            HashMap<Class<?>, ValueEncoder> valueEncoders,
            ObjectEncoder fallbackEncoder) {

        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * One shared context is handed to every value encoder, and it is reset before each use.
     */
    public final ProtobufValueContext context = new ProtobufValueContext(this);

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Reads the field number from the field's Protobuf config; a field without one throws.
     */
    public static int getTag(FieldDescriptor field) {
        Annotation ann = (Annotation) field.properties.get(Protobuf.class);
        if (ann == null) {
            throw new AppRuntimeException("Field has no @Protobuf config");
        }
        return ((Protobuf) ann).tag();
    }

    @Override
    public ProtoWriter add(FieldDescriptor field, Object value) throws IOException {
        encodeObject(field, value, true);
        return this;
    }

    public void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        // With skipDefault set, a zero writes nothing, not even the tag.
        if (skipDefault && value == 0) {
            return;
        }
        Annotation ann = (Annotation) field.properties.get(Protobuf.class);
        if (ann == null) {
            throw new AppRuntimeException("Field has no @Protobuf config");
        }
        // 0: plain varint, 1: zigzag varint, 2: fixed little-endian
        switch (((Protobuf) ann).intEncoding().ordinal()) {
            case 0:
                // The key is the field number shifted left by three, with wire type 0 (varint) in
                // the low bits; for example, tag 3 gives 24.
                writeVarint32(((Protobuf) ann).tag() << 3);
                writeVarint32(value);
                break;
            case 1:
                writeVarint32(((Protobuf) ann).tag() << 3);
                // Zigzag maps small negatives to small codes: -1 gives 1, 1 gives 2 and -2 gives
                // 3.
                writeVarint32((value << 1) ^ (value >> 31));
                break;
            case 2:
                // Wire type 5 marks four fixed bytes, written least significant first.
                writeVarint32((((Protobuf) ann).tag() << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
        }
    }

    public void encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Annotation ann = (Annotation) field.properties.get(Protobuf.class);
        if (ann == null) {
            throw new AppRuntimeException("Field has no @Protobuf config");
        }
        // 0: plain varint, 1: zigzag varint, 2: fixed little-endian
        switch (((Protobuf) ann).intEncoding().ordinal()) {
            case 0:
                writeVarint32(((Protobuf) ann).tag() << 3);
                writeVarint64(value);
                break;
            case 1:
                writeVarint32(((Protobuf) ann).tag() << 3);
                writeVarint64((value << 1) ^ (value >> 63));
                break;
            case 2:
                // Wire type 1 marks eight fixed bytes.
                writeVarint32((((Protobuf) ann).tag() << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                break;
        }
    }

    @Override
    public ProtoWriter add(FieldDescriptor field, long value) throws IOException {
        encodeLong(field, value, true);
        return this;
    }

    public void encodeObject(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        // A null value writes nothing, whatever skipDefault says.
        if (value == null) {
            return;
        }
        
        if (value instanceof CharSequence) {
            var string = (CharSequence) value;
            if (skipDefault && string.length() == 0) {
                return;
            }
            
            // Wire type 2 writes the tag, then the UTF-8 byte count as a varint, then the bytes.
            // The count is of bytes, not chars, so "é" gives 2.
            writeVarint32((getTag(field) << 3) | 2);
            var data = string.toString().getBytes(UTF8_CHARSET);
            writeVarint32(data.length);
            out.write(data);
            
        } else if (value instanceof Collection) {
            // Each item is written under the same field with skipDefault off, so zero or empty
            // items still appear and the tag repeats per item.
            for (var item : (Collection<?>)value) {
                encodeObject(field, item, false);
            }
            
        } else if (value instanceof Map) {
            for (var item : ((Map<?, ?>)value).entrySet()) {
                // Each entry becomes a nested message built with the key and value descriptors
                // below. skipDefault is off, so entries with empty content are kept.
                encodeWithEncoder(MAP_ENTRY_ENCODER, field, item, false);
            }
            
        } else if (value instanceof Double) {
            double val = (Double) value;
            // A 0.0 or -0.0 double is skipped when skipDefault is set.
            if (skipDefault && val == 0) {
                return;
            }
            
            writeVarint32((getTag(field) << 3) | 1);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(val).array());
            
        } else if (value instanceof Float) {
            float val = (Float) value;
            if (skipDefault && val == 0) {
                return;
            }
            
            writeVarint32((getTag(field) << 3) | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(val).array());
            
        } else if (value instanceof Number) {
            // Double and Float are caught above, so this branch takes the other Number types,
            // widened to long.
            encodeLong(field, ((Number)value).longValue(), skipDefault);
            
        } else if (value instanceof Boolean) {
            // Booleans become the ints 1 and 0, so false is skipped when skipDefault is set.
            encodeInt(field, ((Boolean)value) ? 1 : 0, skipDefault);
            
        } else if (!(value instanceof byte[])) {
            
            // Lookup is by exact class, so a subclass of a registered type is not found here and
            // falls through.
            var objectEncoder = objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                encodeWithEncoder(objectEncoder, field, value, skipDefault);
                return;
            }
            
            var valueEncoder = valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                var ctx = this.context;
                // The shared context is reset so that no field or flag from an earlier value
                // carries over.
                ctx.encoded = false;
                ctx.field = field;
                ctx.skipDefault = skipDefault;
                valueEncoder.encode(value, ctx);
                return;
            }
            
            if (value instanceof ProtoEnum) {
                // Enums always skip a zero number, whatever skipDefault was passed.
                encodeInt(field, ((ProtoEnum)value).getNumber(), true);
            } else if (value instanceof Enum){
                encodeInt(field, ((Enum<?>)value).ordinal(), true);
            } else {
                encodeWithEncoder(fallbackEncoder, field, value, skipDefault);
            }
        } else {
            
            byte[] data = (byte[]) value;
            if (skipDefault && data.length == 0) {
                return;
            }
            
            // Byte arrays use the same length-delimited form as strings, with no text encoding.
            writeVarint32((getTag(field) << 3) | 2);
            writeVarint32(data.length);
            out.write(data);
        }
    }
    
    public void encodeWithEncoder(ObjectEncoder enc, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        final long size;
        // First pass: the encoder writes into a counting stream only to learn the encoded size.
        // The finally block restores the real stream even if encoding throws.
        try (var counting = new CountingOutputStream()) {
            counting.length = 0L;
            final var oldOut = out;
            out = counting;
            try {
                enc.encode(value, this);
            } finally {
                out = oldOut;
            }
            size = counting.length;
        }

        // An empty nested message is dropped when skipDefault is set.
        if (skipDefault && size == 0) return;

        writeVarint32((getTag(field) << 3) | 2);
        writeVarint64(size);
        // The second pass writes the same bytes for real, so the encoder must produce the same
        // output both times.
        enc.encode(value, this);
    }

    public void writeVarint32(int value) throws IOException {
        while (true) {
            // Each byte carries seven bits, low group first, with the high bit set while more
            // bytes follow; 300 becomes 0xAC, then 0x02.
            if ((value & ~0x7FL) == 0) {
                out.write(value & 0x7F);
                return;
            } else {
                out.write(value & 0x7F | 0x80);
                // The unsigned shift makes the loop end for negative input too.
                value >>>= 7;
            }
        }
    }

    public void writeVarint64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write(((int)value) & 0x7F);
                return;
            } else {
                out.write(((int)value) & 0x7F | 0x80);
                value >>>= 7;
            }
        }
    }

    public static final FieldDescriptor KEY_TAG;
    public static final FieldDescriptor VALUE_TAG;

    public static final MapEncoder MAP_ENTRY_ENCODER;

    static {
        // Field descriptors for map entries. The key and value configs are built with 1 and 2 and
        // stored under the Protobuf key that getTag reads.
        IntegerEncoder keyConfig = new IntegerEncoder(1);
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(Protobuf.class, keyConfig);
        KEY_TAG = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap<>(keyProperties)));
        IntegerEncoder valueConfig = new IntegerEncoder(2);
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(Protobuf.class, valueConfig);
        VALUE_TAG = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap<>(valueProperties)));
        MAP_ENTRY_ENCODER = new MapEncoder(1);
    }
}
