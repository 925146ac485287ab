/*
 * Singleton Dimension value that prints itself as Dimension.Undefined.
 */
package unnamed;

public final class DimensionUndefined extends Dimension {
	public final static DimensionUndefined INSTANCE = new DimensionUndefined();

	@Override
	public final String toString() {
		return "Dimension.Undefined";
	}
}
