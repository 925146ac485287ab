package unnamed;

/**
 * One entry of a media list.
 */
public interface MediaEntry {
}
