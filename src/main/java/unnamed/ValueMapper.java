package unnamed;

/**
 * A function of two values; a mapper may use only one of them.
 */
public interface ValueMapper {
    Object applyFunction(Object first, Object second);
}
