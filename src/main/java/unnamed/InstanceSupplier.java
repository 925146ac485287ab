package unnamed;

/**
 * Supplies an instance each time get is called.
 */
public interface InstanceSupplier {
    Object get();
}
