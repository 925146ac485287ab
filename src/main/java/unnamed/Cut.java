package unnamed;

import java.io.Serializable;

/**
 * A cut through an ordered domain, just below or above an endpoint, or past all values.
 */
public abstract class Cut implements Comparable, Serializable {
    public final Comparable endpoint;

    public Cut(Comparable endpoint) {
        this.endpoint = endpoint;
    }

    public abstract int compareTo(Cut cut);

    public abstract void describeAsLowerBound(StringBuilder sb);

    public abstract void describeAsUpperBound(StringBuilder sb);

    public abstract Comparable endpoint();

    public abstract boolean isLessThan(Comparable value);
}
