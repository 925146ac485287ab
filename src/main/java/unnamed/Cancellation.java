package unnamed;

/**
 * The value of a cancelled future; mayInterrupt tells whether its task may be interrupted.
 */
public final class Cancellation {
    public final boolean mayInterrupt;

    public Cancellation(boolean mayInterrupt) {
        this.mayInterrupt = mayInterrupt;
    }
}
