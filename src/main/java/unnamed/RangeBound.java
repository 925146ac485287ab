package unnamed;

import java.io.Serializable;

/**
 * One end of a range, placed at an endpoint: it tells which values lie below it and how it prints
 * as the left or right bound.
 */
public abstract class RangeBound implements Serializable {
    public final Comparable endpoint;

    public RangeBound(Comparable endpoint) {
        this.endpoint = endpoint;
    }

    public abstract boolean isLessThan(Comparable value);

    public abstract void appendLeftBound(StringBuilder sb);

    public abstract void appendRightBound(StringBuilder sb);
}
