package unnamed;

/**
 * A function from one object to another.
 */
public interface ApplyFunction {
    Object apply(Object input);
}
