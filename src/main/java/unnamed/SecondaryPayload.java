package unnamed;

/**
 * The second of a MessageData's payload choices.
 */
public class SecondaryPayload {
    private static final SecondaryPayload DEFAULT_INSTANCE = new SecondaryPayload();

    public static SecondaryPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
