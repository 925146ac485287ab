package unnamed;

/**
 * Verifiers of a MessageData's enum fields.
 */
public final class FieldVerifiers {
    public static final Object COUNT = new Object();
    public static final Object KIND = new Object();

    private FieldVerifiers() {
    }
}
