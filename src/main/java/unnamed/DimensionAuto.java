package unnamed;

/**
 * Singleton with no fields of its own; share INSTANCE.
 */
public final class DimensionAuto extends AtomicHelper {

    public final static DimensionAuto INSTANCE = new DimensionAuto();

}
