package unnamed;

import java.util.NoSuchElementException;

/**
 * Thrown where a search found no element.
 */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoSuchElementException();
    }
}
