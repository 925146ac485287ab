package unnamed;

/**
 * A remote service interface.
 */
public interface ServiceInterface {
}
