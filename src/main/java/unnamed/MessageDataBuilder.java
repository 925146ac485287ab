package unnamed;

/**
 * Builds a MessageData, starting from the given default instance.
 */
public final class MessageDataBuilder {
    public final MessageData defaultInstance;

    public MessageDataBuilder(MessageData defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
