package unnamed;

/**
 * A kind, told apart by its value.
 */
public abstract class SerialKind {
    public final int value;

    public SerialKind(int value) {
        this.value = value;
    }
}
