package unnamed;

import java.util.Comparator;

/**
 * A comparator; kind tells which ordering it is.
 */
public abstract class Ordering<T> implements Comparator<T> {
    public final int kind;

    public Ordering(int kind) {
        this.kind = kind;
    }
}
