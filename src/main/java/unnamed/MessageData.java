/*
 * A message type with an int count, an enum-backed kind and a one-of payload that holds either a
 * primary or a secondary payload. Static setters write the fields and set presence bits.
 * handleMethod answers the base class's requests for the layout, new instances and builders. A
 * shared default instance is registered when the class loads.
 */
package unnamed;

public final class MessageData extends LiteMessage {
    private static final MessageData DEFAULT_INSTANCE = new MessageData();
    private int bitField0;
    private int count;
    private int kind;
    private Object payload_;
    private int payloadCase = 0;

    static {
        LiteMessage.registerDefaultInstance(MessageData.class, DEFAULT_INSTANCE);
    }

    public static void setCount(MessageData messageData, int count) {
        // Stores one less than the argument, so setCount(m, 5) keeps 4; bit 1 marks count as set.
        messageData.count = count - 1;
        messageData.bitField0 |= 1;
    }

    public static MessageDataBuilder newBuilder() {
        return (MessageDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKind(MessageData messageData, MessageKind messageKind) {
        messageData.kind = messageKind.getNumber();
        // Stores the enum's number, and bit 2 marks kind as set.
        messageData.bitField0 |= 2;
    }

    public static void setSecondaryPayload(MessageData messageData, SecondaryPayload payload) {
        messageData.payload_ = payload;
        // Both payloads share one slot: case 4 marks it secondary and case 3 primary, so setting
        // one replaces the other.
        messageData.payloadCase = 4;
    }

    public static void setPrimaryPayload(MessageData messageData, PrimaryPayload payload) {
        messageData.payload_ = payload;
        messageData.payloadCase = 3;
    }

    @Override
    public final Object handleMethod(int method) {
        // The switch is offset by one: method 1 returns 1, 3 the field layout, 4 a fresh message,
        // 5 a builder, and 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldVerifiers.COUNT, NestedMessage.class, PrimaryPayload.class, SecondaryPayload.class, "", FieldVerifiers.KIND});
            case 3:
                return new MessageData();
            case 4:
                return new MessageDataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final SecondaryPayload getSecondaryPayload() {
        // If the slot is empty or holds the primary payload, the secondary type's default instance
        // is returned rather than null.
        if (this.payloadCase == 4) {
            return (SecondaryPayload) this.payload_;
        }
        SecondaryPayload payload = SecondaryPayload.getDefaultInstance();
        return payload;
    }
}
