/*
 * Declares four states, with ordinals 0 to 3 in the listed order.
 */
package unnamed;

public enum TransitionState {
    HIDING,
    HIDDEN,
    SHOWING,
    SHOWN
}
