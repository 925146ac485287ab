package unnamed;

/**
 * The connection to the integrity service.
 */
public class IntegrityService {
}
