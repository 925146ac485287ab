package unnamed;

/**
 * What a message factory lookup knows about one message type.
 */
public interface MessageSchemaInfo {
}
