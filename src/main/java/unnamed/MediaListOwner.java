package unnamed;

/**
 * Holds a media list.
 */
public class MediaListOwner {
    public MediaEntryList entries;
}
