package unnamed;

/**
 * The connection to a Play services client on which an API call runs.
 */
public interface ClientConnection {
}
