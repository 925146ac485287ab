package unnamed;

/**
 * Supplies the context that it holds.
 */
public interface ContextSource {
    Object getContext();
}
