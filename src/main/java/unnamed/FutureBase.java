package unnamed;

/**
 * A future whose listeners and waiters an AtomicHelper clears on completion.
 */
public abstract class FutureBase extends AbstractFutureState {
}
