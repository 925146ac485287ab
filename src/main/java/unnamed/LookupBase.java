package unnamed;

/**
 * Something that looks values up by key.
 */
public interface LookupBase {
}
