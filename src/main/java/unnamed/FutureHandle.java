package unnamed;

/**
 * A future that can be handed around while its task runs.
 */
public interface FutureHandle {
}
