package unnamed;

/**
 * The Play services API object on whose behalf a remote call is built.
 */
public interface RequestOwner {
}
