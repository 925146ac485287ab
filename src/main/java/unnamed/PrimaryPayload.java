package unnamed;

/**
 * The first of a MessageData's payload choices.
 */
public class PrimaryPayload {
}
