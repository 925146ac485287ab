/*
 * Singleton cut below every other cut, meant only as a lower range bound: it compares less than
 * any other cut, isLessThan is always true, and it has no endpoint.
 */
package unnamed;

public final class UnboundedLowerCut extends Cut {
    private static final long serialVersionUID = 0;
    public static final UnboundedLowerCut BELOW_ALL = new UnboundedLowerCut("");

    private Object readResolve() {
        // Deserialization replaces any copy it reads with BELOW_ALL, so identity comparisons keep
        // working.
        return BELOW_ALL;
    }

    @Override
    public final int compareTo(Cut cut) {
        return cut == this ? 0 : -1;
    }

    @Override
    public final void describeAsLowerBound(StringBuilder sb) {
        sb.append("(-∞");
    }

    @Override
    public final void describeAsUpperBound(StringBuilder sb) {
        throw new AssertionError();
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return ((Cut) obj) == this ? 0 : -1;
    }

    @Override
    public final Comparable endpoint() {
        throw new IllegalStateException("range unbounded on this side");
    }

    @Override
    public final boolean isLessThan(Comparable comparable) {
        return true;
    }

    @Override
    public final int hashCode() {
        // An identity hash matches compareTo, which treats only this same object as equal.
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        return "-∞";
    }

    public UnboundedLowerCut(Comparable comparable) {
        super(comparable);
    }
}
