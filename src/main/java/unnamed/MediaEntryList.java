package unnamed;

/**
 * The entries of a media list, in order.
 */
public interface MediaEntryList {
    void insert(MediaEntry entry, int index, boolean notify);
}
