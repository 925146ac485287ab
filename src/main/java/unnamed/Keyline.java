/*
 * A mutable record for one keyline: its bounds, item index and count, progress, extent, an enabled
 * flag, and a scale that starts at 1.
 */
package unnamed;

public final class Keyline {
    public float leftBound;
    public int itemIndex;
    public float progress;
    public float rightBound;
    public int itemCount;
    public float extent;
    public float scale = 1.0F;
    public boolean enabled;
}
