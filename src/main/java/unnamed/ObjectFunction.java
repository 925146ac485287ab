/*
 * A single-method mapping from one Object to another; ThrowHelpers uses it to turn a cursor into a
 * list.
 */
package unnamed;

public interface ObjectFunction {
    Object apply(Object value);
}
