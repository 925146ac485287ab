package unnamed;

/**
 * A message nested in a MessageData.
 */
public class NestedMessage {
}
