package unnamed;

public final class DimensionUndefined extends AtomicHelper {
	public final static DimensionUndefined INSTANCE = new DimensionUndefined();

	@Override
	public final String toString() {
		return "Dimension.Undefined";
	}
}
