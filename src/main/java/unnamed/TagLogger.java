package unnamed;

/**
 * Logs under a fixed tag.
 */
public class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}
