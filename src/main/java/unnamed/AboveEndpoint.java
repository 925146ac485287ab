/*
 * A range cut tied to one endpoint: values at or above the endpoint lie past it. It prints as '['
 * before the endpoint when it opens a range, and ')' after the endpoint when it closes one.
 */
package unnamed;

public final class AboveEndpoint extends RangeBound {
	public AboveEndpoint(Comparable endpoint) {
		super(endpoint);
	}

	@Override
	public final boolean isLessThan(Comparable value) {
		// Read only for its side effect of initializing the class.
		BoundType instance = BoundType.INSTANCE;
		// The endpoint itself counts as past the cut. With endpoint 5, isLessThan(5) and
		// isLessThan(9) are true, and isLessThan(4) is false.
		return endpoint.compareTo(value) <= 0;
	}

	@Override
	public final void appendLeftBound(StringBuilder sb) {
		sb.append('[').append(endpoint);
	}

	@Override
	public final void appendRightBound(StringBuilder sb) {
		sb.append(endpoint).append(')');
	}

	@Override
	public final int hashCode() {
		return endpoint.hashCode();
	}

	@Override
	public final String toString() {
		return "\\" + endpoint + "/";
	}

	private static final long serialVersionUID = 0;
}
