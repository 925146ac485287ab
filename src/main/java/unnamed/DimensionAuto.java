/*
 * Singleton Dimension value; callers share the one INSTANCE.
 */
package unnamed;

public final class DimensionAuto extends Dimension {

    public final static DimensionAuto INSTANCE = new DimensionAuto();

}
