/*
 * Exposes one shared INSTANCE, built with the value 14 passed to SerialKind.
 */
package unnamed;

public final class VisibilityTransition extends SerialKind {
    public static final VisibilityTransition INSTANCE = new VisibilityTransition(14);

    public VisibilityTransition(int value) {
        super(value);
    }
}
