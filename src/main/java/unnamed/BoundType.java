package unnamed;

/**
 * The kind of a range bound; a single shared instance.
 */
public final class BoundType {
    public static final BoundType INSTANCE = new BoundType();
}
