/*
 * A single-method test that takes any Object and returns a boolean.
 */
package unnamed;

public interface ObjectPredicate {
    boolean apply(Object value);
}
