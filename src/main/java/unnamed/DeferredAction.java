package unnamed;

/**
 * An action run later, returning its result.
 */
public interface DeferredAction {
    Object execute();
}
