package unnamed;

/**
 * Supplies an instance each time it is asked (a dependency provider).
 */
public interface InstanceProvider {
    Object get();
}
