package unnamed;

/**
 * The kind of a MessageData, with its protobuf number.
 */
public interface MessageKind {
    int getNumber();
}
